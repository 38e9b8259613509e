/*
 * Paging state; the fields are plain ints, so an unset one reads as 0.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * <p> Description: 分页信息
 */
@Data
public class PageVo implements Serializable {

    private int pageNo;

    private int pageSize;

    private int totalSize;
}
