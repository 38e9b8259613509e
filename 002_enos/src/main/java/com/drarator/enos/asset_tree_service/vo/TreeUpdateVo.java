package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * <p> Description: 更新资产树
 */
@Data
public class TreeUpdateVo implements Serializable {

    /**
     * 资产树id
     */
    private String treeId;
    /**
     * 资产树名称
     */
    private I18nVo name;
}
