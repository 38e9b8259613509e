/*
 * Compares a field against one value with an operator, built by ExprBranchVisitor from math
 * expressions.
 */
package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;

public class MathFieldExpr extends FieldExpr implements IHasSingleValue {
  private FQLKeyWord.Operator op;
  private Object value;

  public MathFieldExpr(String name, FQLKeyWord.Operator op, Object value) {
    super(name);
    this.op = op;
    this.value = value;
  }

  @Override
  public String toString() {
    // String values get single quotes and other values are appended through their toString, with
    // no spaces around the operator literal.
    if (value instanceof String) {
      return getName() + op.getLiteral() + "'" + value + "'";
    } else {
      return getName() + op.getLiteral() + value;
    }
  }

  public FQLKeyWord.Operator getOp() {
    return op;
  }

  @Override
  public Object getValue() {
    return value;
  }
}
