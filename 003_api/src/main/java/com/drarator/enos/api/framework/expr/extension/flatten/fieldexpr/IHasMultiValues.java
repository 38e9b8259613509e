/*
 * Marks field conditions that carry a list of values, such as InFieldExpr.
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

import java.util.List;

public interface IHasMultiValues {
  List<Object> getValues();
}
