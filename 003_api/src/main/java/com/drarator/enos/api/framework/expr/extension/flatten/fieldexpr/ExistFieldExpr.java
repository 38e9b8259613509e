/*
 * Leaf condition that a field exists, printed as exists(name).
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

public class ExistFieldExpr extends FieldExpr {
  public ExistFieldExpr(String name) {
    super(name);
  }

  @Override
  public String toString() {
    return "exists(" + this.getName() + ")";
  }
}
