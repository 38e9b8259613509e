package com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr;

import java.util.List;

public class InFieldExpr extends FieldExpr implements IHasMultiValues {
  private List<Object> values;

  public InFieldExpr(String name, List<Object> values) {
    super(name);
    this.values = values;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(getName()).append(" in (");
    values.forEach(v -> builder.append("'").append(v).append("',"));

    // Each value is quoted and followed by a comma; the last comma becomes ')', e.g. a in
    // ('1','2'). With no values the list is closed as a in ().
    if (values.isEmpty()) {
      builder.append(')');
    } else {
      builder.setCharAt(builder.length() - 1, ')');
    }
    return builder.toString();
  }

  @Override
  public List<Object> getValues() {
    return values;
  }
}
