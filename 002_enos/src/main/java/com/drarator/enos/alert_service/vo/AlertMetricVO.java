package com.drarator.enos.alert_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * One metric a selector, trigger or trigger scope refers to, named by its id.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AlertMetricVO implements Serializable {

    private String metricId;
}
