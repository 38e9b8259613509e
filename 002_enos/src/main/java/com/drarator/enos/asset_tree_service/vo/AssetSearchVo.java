package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <p> Description: 搜索条件
 */
@Data
public class AssetSearchVo implements Serializable {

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
    /**
     * (可选)资产名称模糊匹配
     */
    private I18nSearchVo nameLike;
    /**
     * (可选)资产属性的精确匹配
     */
    private Map<String, Object> attributes;
    /**
     * (可选)资产标签的精确匹配
     */
    private Map<String, String> tags;
    /**
     * (可选)资产树id
     */
    private String treeId;
}
