package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * <p> Description: 新建资产树; its root is the asset the request names.
 */
@Data
public class TreeCreateVo implements Serializable {

    /**
     * 资产树名称
     */
    private I18nVo name;
}
