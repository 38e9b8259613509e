package com.drarator.enos.alert_service.vo;

import com.drarator.enos.alert_service.vo.condition.AlertCondition;
import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An alert rule as the v2.4 and v2.5 searches return it, with the descriptions of its severity,
 * type and content.
 */
@Data
public class AlertRuleVO implements Serializable {

    private String orgId;
    private String ruleId;
    private StringI18n ruleDesc;
    private String modelId;
    private AlertCondition condition;
    private String severityId;
    private StringI18n severityDesc;
    private String typeId;
    private StringI18n typeDesc;
    private String contentId;
    private StringI18n contentDesc;
    private List<TreeNode> scope;
    private Map<String, String> tags;
    private Boolean isEnabled;
}
