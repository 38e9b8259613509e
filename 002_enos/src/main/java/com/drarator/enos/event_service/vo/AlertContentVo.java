/*
 * Holds one alert content definition as a serializable value object, linking an I18nVo description
 * with a model, an organization, primary and secondary alert types, and tags. Lombok generates
 * accessors, equals, hashCode, toString, a no-argument constructor and a constructor taking every
 * field in declaration order.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.asset_tree_service.vo.I18nVo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * 告警内容
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AlertContentVo implements Serializable {

    /**
     * Fixed version ID for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 4608323164629088477L;
    /**
     * 告警内容ID
     */
    private String contentId;

    /**
     * 告警内容描述，采用国际化方式
     */
    private I18nVo contentDesc;

    /**
     * 模型ID
     */
    private String modelId;

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 更新人
     */
    private String updatePerson;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 告警类型
     */
    private AlertTypeVo alertType;

    /**
     * 次告警类型
     */
    private AlertTypeVo subAlertType;

    /**
     * 标签
     */
    private Map<String, String> tags;

    /**
     * 产品标识
     */
    private String source;
}
