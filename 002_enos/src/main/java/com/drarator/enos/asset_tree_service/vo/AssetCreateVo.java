package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * <p> Description: 新建资产; the service assigns the asset id.
 */
@Data
public class AssetCreateVo implements Serializable {

    /**
     * 模型id
     */
    private String modelId;
    /**
     * 资产名称
     */
    private I18nVo name;
    /**
     * (可选)资产描述
     */
    private String description;
    /**
     * 时区
     */
    private String timezone;
    /**
     * (可选)资产属性
     */
    private Map<String, Object> attributes;
    /**
     * (可选)资产标签
     */
    private Map<String, String> tags;
}
