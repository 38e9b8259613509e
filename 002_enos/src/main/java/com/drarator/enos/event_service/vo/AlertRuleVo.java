/*
 * Describes one alert rule in serializable form, pairing each severity, content and type ID with a
 * StringI18n description; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class AlertRuleVo implements Serializable {

    private String orgId;


    private String ruleId;


    private StringI18n ruleDesc;


    private String modelId;


    private String measurepointId;


    private String deviceStatus;


    private String condition;


    /**
     * Defaults to true, so a newly built rule is enabled unless set otherwise.
     */
    private Boolean isEnabled = true;


    private String severityId;


    private StringI18n severityDesc;


    private String contentId;


    private StringI18n contentDesc;

    private String typeId;


    private StringI18n typeDesc;


    private Boolean isRoot;


    private List<AssetNode> scope;


    /**
     * Starts as an empty mutable map rather than null, so tags can be added right after
     * construction.
     */
    private Map<String, String> tags = new HashMap<>();


    private String source;


    private Integer triggeringDelayTimer;


}
