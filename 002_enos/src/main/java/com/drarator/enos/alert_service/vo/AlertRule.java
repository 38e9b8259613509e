/*
 * Carries one alert rule in the v2.4 request shape. It has a single model, a condition, severity,
 * type and content ids, an asset-tree scope and tags.
 */
package com.drarator.enos.alert_service.vo;

import com.drarator.enos.alert_service.vo.condition.AlertCondition;
import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * The alert rule that the v2.4 create and update requests send.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AlertRule {

    private String ruleId;
    private StringI18n ruleDesc;
    private String modelId;
    private AlertCondition condition;
    private String severityId;
    private String typeId;
    private String contentId;
    private List<TreeNode> scope;
    private Map<String, String> tags;
    /**
     * Boxed Boolean, so it can be left null rather than defaulting to false.
     */
    private Boolean isEnabled;
}
