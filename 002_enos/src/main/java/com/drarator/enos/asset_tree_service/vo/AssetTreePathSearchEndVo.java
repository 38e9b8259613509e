/*
 * Serializable bean carrying three optional id lists (assets, models and root models) as search
 * criteria.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString here; any list left unset stays null.
 */
@Data
public class AssetTreePathSearchEndVo implements Serializable {

    /**
     * (可选)资产
     */
    private List<String> assetIds;
    /**
     * (可选)模型
     */
    private List<String> modelIds;
    /**
     * (可选)根模型
     */
    private List<String> rootModelIds;
}
