/*
 * Abstract base of single-field conditions, holding the name ExprBranch filters and collects by.
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

public abstract class FieldExpr {
  private String name;

  public FieldExpr(String name) {
    this.name = name;
  }

  public String getName() {
    return this.name;
  }
}
