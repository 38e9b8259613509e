/*
 * Unchecked error raised by ExprBranchVisitor when flattening exceeds its branch limit.
 */
package com.drarator.enos.api.framework.expr.extension.flatten;

public class TooManyBranchesException extends RuntimeException {
  public TooManyBranchesException(String error) {
    super(error);
  }
}
