/*
 * Serializable Lombok value object describing one metric selector: its data source and categories,
 * a string-to-string scope map and the metrics it selects.
 */
package com.drarator.enos.alert_service.vo.condition.selector;

import com.drarator.enos.alert_service.vo.AlertMetricVO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CommonMetricSelector implements Serializable {

    /**
     * Boxed Boolean, so an unset flag is null rather than false.
     */
    Boolean mainSelector;
    String selectorId;

    String dataSource;

    String metricCategory;

    String dataSourceCategory;

    public Map<String, String> scope;

    private List<AlertMetricVO> metrics;
}
