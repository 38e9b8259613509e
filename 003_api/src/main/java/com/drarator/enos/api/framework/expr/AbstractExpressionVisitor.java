/*
 * Declares one visit method per node class of the old expression tree, each returning a T, so a
 * subclass can turn a tree into text, a converted tree, or any other result. Dispatch goes both
 * ways: visitIFQLExpression hands itself to the node's accept, and the node calls the visit method
 * for its own class with itself typed exactly, so no instanceof chain is needed. A subclass can
 * recurse into child nodes by calling visitIFQLExpression on them.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.constant.FQLBooleanValue;
import com.drarator.enos.api.framework.expr.constant.FQLDoubleValue;
import com.drarator.enos.api.framework.expr.constant.FQLListValue;
import com.drarator.enos.api.framework.expr.constant.FQLLocalTimeValue;
import com.drarator.enos.api.framework.expr.constant.FQLLongValue;
import com.drarator.enos.api.framework.expr.constant.FQLStringValue;
import com.drarator.enos.api.framework.expr.constant.FQLUTCTimeValue;
import com.drarator.enos.api.framework.expr.expression.FQLInExpr;
import com.drarator.enos.api.framework.expr.expression.FQLIsNullExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLikeExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalListExpr;
import com.drarator.enos.api.framework.expr.expression.FQLMathExpr;
import com.drarator.enos.api.framework.expr.expression.FQLRLikeExpression;
import com.drarator.enos.api.framework.expr.expression.FQLUnaryExpr;
import com.drarator.enos.api.framework.expr.expression.FqlExistExpr;

/**
 * Visitor over the old IFQLExpression tree. Each node's accept calls back into the matching visit
 * method.
 */
public abstract class AbstractExpressionVisitor<T> {

    /**
     * A null expression yields null without dispatch.
     */
    public T visitIFQLExpression(IFQLExpression expression) {
        // Lets a caller pass an absent child without checking first; no visit method runs for
        // null.
        if (expression == null) {
            return null;
        }
        // Each node's accept names exactly one method below. A new node class therefore needs a
        // new abstract method here, which every subclass must then implement.
        return expression.accept(this);
    }

    /**
     * Condition nodes, which refer to a field or combine other nodes.
     */
    public abstract T visitInExpression(FQLInExpr expr);

    public abstract T visitFQLIsNullExpr(FQLIsNullExpr expr);

    public abstract T visitFQLLikeExpr(FQLLikeExpr expr);

    public abstract T visitFQLExistExpr(FqlExistExpr expr);

    public abstract T visitFQLLogicalExpr(FQLLogicalExpr expr);

    public abstract T visitFQLLogicalListExpr(FQLLogicalListExpr expr);

    public abstract T visitFQLMathExpr(FQLMathExpr expr);

    public abstract T visitFQLRLikeExpression(FQLRLikeExpression expr);

    public abstract T visitFQLUnaryExpr(FQLUnaryExpr expr);

    /**
     * Constant leaf nodes, the literal operands.
     */
    public abstract T visitFQLLongValue(FQLLongValue expr);

    public abstract T visitFQLBooleanValue(FQLBooleanValue expr);

    public abstract T visitFQLDoubleValue(FQLDoubleValue expr);

    public abstract T visitFQLListValue(FQLListValue expr);

    public abstract T visitFQLLocalTimeValue(FQLLocalTimeValue expr);

    public abstract T visitFQLStringValue(FQLStringValue expr);

    public abstract T visitFQLUTCTimeValue(FQLUTCTimeValue expr);
}
