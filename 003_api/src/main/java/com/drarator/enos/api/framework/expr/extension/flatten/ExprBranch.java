/*
 * Represents one conjunction of field conditions, each a FieldExprWrapper that may be negated,
 * printed joined by and; ExprBranches holds these branches as alternatives.
 */
package com.drarator.enos.api.framework.expr.extension.flatten;

import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.FieldExpr;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * an expr branch consists of several expressions on node level connected by 'and' operator
 *
 */
public class ExprBranch extends ArrayList<FieldExprWrapper> {
  public ExprBranch() {
    super();
  }

  public ExprBranch(FieldExprWrapper wrapper) {
    add(wrapper);
  }

  public void add(FieldExpr expr) {
    add(expr, false);
  }

  private void add(FieldExpr expr, boolean not) {
    FieldExprWrapper wrapper = new FieldExprWrapper(not, expr);
    add(wrapper);
  }

  /**
   * Matches with Objects.equals, so a null fieldName selects wrappers whose field name is null;
   * results keep the branch's order.
   */
  public List<FieldExprWrapper> getExpressions(String fieldName) {
    return stream()
        .filter(expr -> Objects.equals(fieldName, expr.getFieldName()))
        .collect(Collectors.toList());
  }

  /**
   * Collected into a set, so a field used by several conditions appears once.
   */
  public Set<String> getFieldNames() {
    return stream()
        .map(FieldExprWrapper::getFieldName)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return StringUtils.join(this, " and ");
  }
}
