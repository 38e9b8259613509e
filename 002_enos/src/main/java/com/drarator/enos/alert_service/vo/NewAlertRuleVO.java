package com.drarator.enos.alert_service.vo;

import com.drarator.enos.alert_service.vo.condition.AlertCondition;
import com.drarator.enos.alert_service.vo.condition.selector.AlertSelector;
import com.drarator.enos.alert_service.vo.condition.trigger.Trigger;
import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * The alert rule that the v2.5 create and update requests send: metrics come from the selector
 * and the triggers instead of one model and asset scope.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class NewAlertRuleVO {

    private String ruleId;
    private StringI18n ruleDesc;
    private AlertSelector selector;
    private List<Trigger> triggers;
    private AlertCondition condition;
    private String severityId;
    private String typeId;
    private String contentId;
    private Map<String, String> tags;
    private Boolean isEnabled;
}
