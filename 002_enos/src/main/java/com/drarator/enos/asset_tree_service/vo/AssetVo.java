package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * <p> Description: 资产
 */
@Data
public class AssetVo implements Serializable {

    /**
     * 资产id
     */
    private String assetId;
    /**
     * 模型id
     */
    private String modelId;
    /**
     * 模型id路径，从根模型开始
     */
    private String modelIdPath;
    /**
     * 资产名称
     */
    private I18nVo name;
    /**
     * 资产描述
     */
    private String description;
    /**
     * 时区
     */
    private String timezone;
    /**
     * 资产属性
     */
    private Map<String, Object> attributes;
    /**
     * 资产标签
     */
    private Map<String, String> tags;
}
