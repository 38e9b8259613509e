/*
 * Combines a condition string with a time-series condition. Lombok generates accessors, equals,
 * hashCode, toString and constructors, plus a builder that subclasses can extend.
 */
package com.drarator.enos.alert_service.vo.condition;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AlertCondition {


  private String condition;
  private AlertTimeSeriesCondition alertTimeSeriesCondition;

}
