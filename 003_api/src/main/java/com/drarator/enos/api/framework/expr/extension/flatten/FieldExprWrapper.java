/*
 * Pairs a field condition with a negation flag, printed as not(...) when set.
 */
package com.drarator.enos.api.framework.expr.extension.flatten;

import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.FieldExpr;

public class FieldExprWrapper {
  private boolean not;
  private FieldExpr expr;

  public FieldExprWrapper(FieldExpr expr) {
    this(false, expr);
  }

  public boolean isNot() {
    return not;
  }

  public FieldExpr getExpr() {
    return expr;
  }

  public String getFieldName() {
    return expr.getName();
  }

  /**
   * Flips the flag on this object and returns it, so every branch holding this same wrapper sees
   * the change; ExprBranches.not builds new wrappers instead.
   */
  public FieldExprWrapper negate() {
    not = !not;
    return this;
  }

  @Override
  public String toString() {
    if (not) {
      return "not(" + expr.toString() +")";
    } else {
      return expr.toString();
    }
  }

  public FieldExprWrapper(boolean not, FieldExpr expr) {
    this.not = not;
    this.expr = expr;
  }
}
