/*
 * Marks field conditions carrying one comparison value, such as MathFieldExpr.
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

public interface IHasSingleValue {
  Object getValue();
}
