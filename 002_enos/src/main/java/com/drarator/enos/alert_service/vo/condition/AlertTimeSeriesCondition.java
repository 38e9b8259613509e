/*
 * Describes a windowed time-series comparison: a window type, a method name, a window size, a
 * comparison operator, a manual expression and the value to compare against. It is Serializable
 * and is created through a Lombok builder or constructors, then read and changed through the
 * hand-written accessors. The constants hold the window type, operator and minute-unit strings,
 * but no code here checks that the fields use them.
 */
package com.drarator.enos.alert_service.vo.condition;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AlertTimeSeriesCondition implements Serializable {

  /**
   * A fixed serialVersionUID makes deserialization check this value instead of one computed from
   * the class structure.
   */
  private static final long serialVersionUID = -5863105751378427888L;
  public static final String WINDOW_TYPE_SLIDING = "SLIDING";
  public static final String WINDOW_TYPE_TUMBLING = "TUMBLING";
  public static final String OPERATOR_EQ = "EQ";
  public static final String OPERATOR_GT = "GT";
  public static final String OPERATOR_LT = "LT";
  public static final String WINDOW_UNIT_MINUTE = "m";
  private String windowType;
  private String method;
  /**
   * A boxed Integer that stays null until set.
   */
  private Integer windowSize;
  /**
   * When the builder is used and operator is not given, it becomes EQ.
   */
  @Builder.Default
  private String operator = OPERATOR_EQ;
  private String manualExpression;
  /**
   * Declared as Object, so it holds Integer 0 by builder default but any type afterwards, such as
   * a Double after setValue(1.5); readers must handle each type that callers set.
   */
  @Builder.Default
  private Object value = 0;

  public String getWindowType() {
    return this.windowType;
  }

  public String getMethod() {
    return this.method;
  }

  public Integer getWindowSize() {
    return this.windowSize;
  }

  public String getOperator() {
    return this.operator;
  }

  public String getManualExpression() {
    return this.manualExpression;
  }

  public Object getValue() {
    return this.value;
  }

  public void setWindowType(String windowType) {
    this.windowType = windowType;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setWindowSize(Integer windowSize) {
    this.windowSize = windowSize;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setManualExpression(String manualExpression) {
    this.manualExpression = manualExpression;
  }

  public void setValue(Object value) {
    this.value = value;
  }

}
