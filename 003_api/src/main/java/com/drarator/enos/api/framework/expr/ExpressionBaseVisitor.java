package com.drarator.enos.api.framework.expr;

/**
 * Base of the visitors over the old IFQLExpression tree; subclasses implement every visit method.
 */
public abstract class ExpressionBaseVisitor<T> extends AbstractExpressionVisitor<T> {
}
