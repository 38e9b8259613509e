/*
 * Leaf null check on a field; is-not-null is this condition with its wrapper's negation flag set.
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

public class IsNullFieldExpr extends FieldExpr {
  public IsNullFieldExpr(String name) {
    super(name);
  }

  @Override
  public String toString() {
    return getName() + " is null";
  }
}
