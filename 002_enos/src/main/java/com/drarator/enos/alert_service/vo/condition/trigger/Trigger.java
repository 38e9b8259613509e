/*
 * Describes one alert trigger: where its data comes from, which metrics it watches, and the scope
 * it applies to.
 */
package com.drarator.enos.alert_service.vo.condition.trigger;

import com.drarator.enos.alert_service.vo.AlertMetricVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public class Trigger implements Serializable {
    /**
     * The all-arguments constructor takes these six fields in this order, so reordering them
     * changes its signature.
     */
    private String              triggerId;
    private String              dataSourceCategory;
    private String              dataSource;
    private String              metricCategory;
    private List<AlertMetricVO> metrics;
    private TriggerScope        alertTriggerScopeVO;

}
