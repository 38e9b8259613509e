/*
 * Holds a disjunctive form as ExprBranch alternatives joined by or, and supplies the and, or and
 * not combinators used by ExprBranchVisitor.
 */
package com.drarator.enos.api.framework.expr.extension.flatten;

import java.util.ArrayList;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * a collection of ExprBranch
 *
 */
public class ExprBranches extends ArrayList<ExprBranch> {
  private static final ExprBranches EMPTY = new ExprBranches();

  @Override
  public String toString() {
    return StringUtils.join(this, " or ");
  }

  /**
   * Folds pairwise into the cross product, each new branch holding left wrappers before right
   * ones; a single input comes back as is, and an empty stream gives the shared EMPTY instance.
   */
  public static ExprBranches and(Stream<ExprBranches> stream) {
    return stream.reduce((lbranches, rbranches) -> {
      ExprBranches merged = new ExprBranches();
      for (ExprBranch lbranch : lbranches) {
        for (ExprBranch rbranch : rbranches) {
          merged.add(and(lbranch, rbranch));
        }
      }
      return merged;
    }).orElse(EMPTY);
  }

  public static ExprBranches or(Stream<ExprBranches> stream) {
    ExprBranches result = new ExprBranches();
    stream.forEach(result::addAll);
    return result;
  }

  /**
   * Each branch becomes an or of its negated conditions, and these are ANDed, e.g. (a and b) or c
   * gives (not a and not c) or (not b and not c).
   */
  public static ExprBranches not(ExprBranches branches) {
    return and(branches.stream().map(ExprBranches::not));
  }

  private static ExprBranch and(ExprBranch... branches) {
    ExprBranch merged = new ExprBranch();
    for (ExprBranch branch : branches) {
      merged.addAll(branch);
    }
    return merged;
  }

  private static ExprBranches not(ExprBranch branch) {
    ExprBranches branches = new ExprBranches();
    // wrappers can be shared between branches, so negate a copy
    branch.forEach(expr -> branches.add(new ExprBranch(new FieldExprWrapper(!expr.isNot(), expr.getExpr()))));
    return branches;
  }
}
