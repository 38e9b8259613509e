package com.drarator.enos.logic_asset_service.vo;

import com.drarator.enos.asset_tree_service.vo.I18nVo;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * The changes of one logical asset; isPartialUpdate of the request says whether unset fields are
 * kept.
 */
@Data
public class AssetUpdateVo implements Serializable {

    /**
     * 资产 ID
     */
    private String assetId;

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
