package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

/**
 * Condition that the field matches a like pattern, printed as name like 'pattern'.
 */
public class LikeFieldExpr extends FieldExpr {
  private String pattern;

  public LikeFieldExpr(String name, String pattern) {
    super(name);
    this.pattern = pattern;
  }

  @Override
  public String toString() {
    return getName() + " like '" + pattern + "'";
  }
}
