/*
 * Lombok data holder that groups an alert condition's selector lists by kind, with tagging
 * strategy elements kept beside them.
 */
package com.drarator.enos.alert_service.vo.condition.selector;

import com.drarator.enos.alert_service.vo.condition.taggingStrategy.TaggingStrategyElement;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AlertSelector {

    /**
     * Lists may stay null when built with the no-args constructor or a builder that skips them.
     */
    private List<CommonMetricSelector> commonMetricSelectors;
    private List<EnosMetricSelector> enosMetricSelectors;
    private List<KPIMetricSelector> kpiMetricSelectors;
    private List<TaggingStrategyElement> taggingStrategy;
}
