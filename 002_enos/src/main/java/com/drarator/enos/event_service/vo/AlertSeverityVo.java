/*
 * Holds one alert severity level as a serializable value object with an I18nVo description and
 * tags. Lombok supplies accessors, equals, hashCode, toString and both a no-argument and an
 * all-field constructor.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.asset_tree_service.vo.I18nVo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * 告警等级
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AlertSeverityVo implements Serializable {
    /**
     * Pinned serialization version; keep it unchanged while serialized forms must stay readable.
     */
    private static final long serialVersionUID = 8565820827611284454L;

    /**
     * 告警等级ID
     */
    private String severityId;

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 告警等级描述，采用国际化方式
     */
    private I18nVo severityDesc;

    /**
     * 产品标识
     */
    private String source;

    /**
     * 标签
     */
    private Map<String, String> tags;


    /**
     * 更新人
     */
    private String updatePerson;

    /**
     * 更新时间
     */
    private long updateTime;

}
