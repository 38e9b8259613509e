package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p> Description: 相关资产关系搜索条件
 */
@Data
public class RelatedAssetSearchVo implements Serializable {

    /**
     * 资产
     */
    private List<String> assetIds;
    /**
     * 模型
     */
    private List<String> modelIds;
    /**
     * 根模型
     */
    private List<String> rootModelIds;
    /**
     * (可选)资产名称模糊匹配
     */
    private I18nSearchVo nameLike;
    /**
     * (可选)直接父资产
     */
    private String isParentOfAssetId;
    /**
     * (可选)直接子资产
     */
    private String isChildOfAssetId;
    /**
     * (可选)直接以及间接祖先资产
     */
    private String isAncestorOfAssetId;
    /**
     * (可选)直接以及间接子孙资产
     */
    private String isDescendantOfAssetId;
}
