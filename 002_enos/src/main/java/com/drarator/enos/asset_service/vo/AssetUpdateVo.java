package com.drarator.enos.asset_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * The changes of one asset; how they apply is the request's updateMode.
 */
@Data
public class AssetUpdateVo implements Serializable {

    private String assetId;

    private StringI18n name;

    private String description;

    private String timezone;

    private Map<String, Object> attributes;

    private Map<String, String> tags;
}
