/*
 * Flattens a logical FQL expression tree into disjunctive normal form: an ExprBranches result is
 * an or of ExprBranch lists, each an and of field conditions that may carry a negation flag. Each
 * leaf becomes one branch holding one wrapper, while and, or and not combine their children's
 * results through ExprBranches after every child has been visited. Before each combination the
 * resulting branch count is computed, and TooManyBranchesException is thrown when it passes the
 * limit, so an oversized cross product is never built.
 */
package com.drarator.enos.api.framework.expr.extension.flatten;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.ExistExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.InExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.IsNullExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.LikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.NotExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.OrExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.RLikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.ExistFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.FieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.InFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.IsNullFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.LikeFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.MathFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.RLikeFieldExpr;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ExprBranchVisitor implements IExpressionVisitor<ExprBranches> {
  private static final int DEFAULT_MAX_BRANCHES = 256;
  /**
   * The checks use a strict greater-than, so exactly this many branches is still accepted.
   */
  private final int maxAllowedBranches;

  public ExprBranchVisitor() {
    this(DEFAULT_MAX_BRANCHES);
  }

  public ExprBranchVisitor(int maxAllowedBranches) {
    this.maxAllowedBranches = maxAllowedBranches;
  }

  @Override
  public ExprBranches visitAndExpression(AndExpression expression) {
    List<ILogicalExpression> expressions = expression.getExpressionList();
    List<ExprBranches> branches = expressions
        .stream()
        .map(this::visitILogicalExpression)
        .collect(Collectors.toList());

    // And takes the cross product of its children, e.g. (a or b) and (c or d or e) yields 2 × 3 =
    // 6 branches, so the count is checked before anything is built.
    int branchCount = getFinalBranchCount(branches, false);
    if (branchCount > maxAllowedBranches) {
      throwTooManyBranchesError();
    }
    return ExprBranches.and(branches.stream());
  }

  @Override
  public ExprBranches visitExistExpression(ExistExpression expression) {
    return convert(new ExistFieldExpr(expression.getFieldString()), false);
  }

  @Override
  public ExprBranches visitFunctionExpression(FunctionExpression expression) {
    // Function calls are rejected with a grammar error instead of being flattened.
    throw new FQLGrammarException("do not support function");
  }

  @Override
  @SuppressWarnings("unchecked")
  public ExprBranches visitInExpression(InExpression expression) {
    // The value list is evaluated through visitIValueExpression and cast unchecked; its elements
    // become the InFieldExpr values.
    List<Object> values = (List<Object>) this.visitIValueExpression(expression.getValueList());
    return convert(new InFieldExpr(expression.getFieldString(), values), false);
  }

  @Override
  public ExprBranches visitIsNullExpression(IsNullExpression expression) {
    // isNull() false means an is-not-null test, encoded as a negated IsNullFieldExpr rather than a
    // separate type.
    return convert(new IsNullFieldExpr(expression.getFieldString()), !expression.isNull());
  }

  @Override
  public ExprBranches visitLikeExpression(LikeExpression expression) {
    // The pattern must evaluate to a String, otherwise the cast throws ClassCastException.
    return convert(new LikeFieldExpr(
        expression.getFieldString(),
        (String) this.visitIValueExpression(expression.getValue())
    ), false);
  }

  @Override
  public ExprBranches visitMathExpression(MathExpression expression) {
    Object value = this.visitIValueExpression(expression.getValue());
    return convert(new MathFieldExpr(expression.getFieldString(), expression.getOp(), value), false);
  }

  @Override
  public ExprBranches visitNotExpression(NotExpression expression) {
    ExprBranches branches = this.visitILogicalExpression(expression.getExpression());
    // Negation follows De Morgan: a branch of n conditions becomes n single-condition branches and
    // these sets are ANDed, so (a and b) or (c and d and e) gives 2 × 3 = 6.
    int branchCount = getNegatedBranchCount(branches);
    if (branchCount > maxAllowedBranches) {
      throwTooManyBranchesError();
    }
    return ExprBranches.not(branches);
  }

  @Override
  public ExprBranches visitOrExpression(OrExpression expression) {
    List<ILogicalExpression> expressions = expression.getExpressionList();
    List<ExprBranches> branches = expressions
        .stream()
        .map(this::visitILogicalExpression)
        .collect(Collectors.toList());

    // Or only concatenates child branches, so the count is their sum, e.g. 2 + 3 = 5.
    int branchCount = getFinalBranchCount(branches, true);
    if (branchCount > maxAllowedBranches) {
      throwTooManyBranchesError();
    }

    return ExprBranches.or(branches.stream());
  }

  @Override
  public ExprBranches visitRLikeExpression(RLikeExpression expression) {
    return convert(new RLikeFieldExpr(
        expression.getFieldString(),
        (String) this.visitIValueExpression(expression.getValue())
    ), false);
  }

  /**
   * The or sum is clamped to int range. The and product stops as soon as it passes the limit, so
   * each step starts at no more than maxAllowedBranches and the long cannot overflow; the partial
   * value is still above the limit. A child with zero branches makes the product 0.
   */
  private int getFinalBranchCount(List<ExprBranches> branchesList, boolean isOr) {
    if (isOr) {
      long sum = branchesList.stream().mapToLong(ArrayList::size).sum();
      return (int) Math.min(sum, Integer.MAX_VALUE);
    } else {
      long result = 1;
      for (ExprBranches branches : branchesList) {
        result *= branches.size();
        if (result > maxAllowedBranches) {
          break;
        }
      }
      return (int) Math.min(result, Integer.MAX_VALUE);
    }
  }

  /**
   * Same early-stop product as the and case, taken over the sizes of individual branches instead
   * of over child results.
   */
  private int getNegatedBranchCount(ExprBranches branches) {
    long result = 1;
    for (ExprBranch branch : branches) {
      result *= branch.size();
      if (result > maxAllowedBranches) {
        break;
      }
    }
    return (int) Math.min(result, Integer.MAX_VALUE);
  }

  /**
   * Wraps one leaf as a single branch holding a single condition; negate flips only this freshly
   * created wrapper.
   */
  private ExprBranches convert(FieldExpr expr, boolean isNot) {
    FieldExprWrapper wrapper = new FieldExprWrapper(expr);
    if (isNot) {
      wrapper = wrapper.negate();
    }

    ExprBranches branches = new ExprBranches();
    branches.add(new ExprBranch(wrapper));
    return branches;
  }

  private void throwTooManyBranchesError() {
    throw new TooManyBranchesException("Too many FQL branches, max allowed " + maxAllowedBranches);
  }
}
