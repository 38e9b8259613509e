package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

/**
 * Condition that the field matches a rlike pattern, printed as name rlike 'pattern'.
 */
public class RLikeFieldExpr extends FieldExpr {
  private String pattern;

  public RLikeFieldExpr(String name, String pattern) {
    super(name);
    this.pattern = pattern;
  }

  @Override
  public String toString() {
    return getName() + " rlike '" + pattern + "'";
  }
}
