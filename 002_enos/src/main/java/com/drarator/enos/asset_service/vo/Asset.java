/*
 * Holds one asset as the asset service returns it; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.drarator.enos.asset_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * attributes holds Object values, so serializing this object also needs each of those values to be
 * Serializable.
 */
@Data
public class Asset implements Serializable {

    /* 组织id */
    private String orgId;
    /* 资产id */
    private String assetId;
    /* 模型id */
    private String modelId;
    /* 模型id路径 */
    private String modelIdPath;
    /* 资产名称 */
    private StringI18n name;
    /* 资产描述 */
    private String description;
    /* 资产时区 */
    private String timezone;
    /* 资产属性 */
    private Map<String, Object> attributes;
    /* 资产标签 */
    private Map<String, String> tags;
}
