package com.drarator.enos.event_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What an alert instance carries: where and when it occurred and the rule, severity, type and
 * content that describe it.
 */
@Data
public class BaseAlert implements Serializable {

    private String alertId;

    private String orgId;

    private String assetId;

    private String modelId;

    private String measurepointId;

    private String value;

    private Long occurTime;

    private String localOccurTime;

    private String ruleId;

    private StringI18n ruleDesc;

    private String severityId;

    private StringI18n severityDesc;

    private String typeId;

    private StringI18n typeDesc;

    private String contentId;

    private StringI18n contentDesc;

    private Map<String, String> tags;

    /**
     * The root alerts of this alert, one per asset tree.
     */
    private List<RootAlert> rootAlerts;
}
