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
 * Default visitor: every visit method returns null. Subclasses override the nodes they handle.
 */
public class ExpressionBaseVisitor<T> extends AbstractExpressionVisitor<T> {

    @Override
    public T visitInExpression(FQLInExpr expr) {
        return null;
    }

    @Override
    public T visitFQLIsNullExpr(FQLIsNullExpr expr) {
        return null;
    }

    @Override
    public T visitFQLLikeExpr(FQLLikeExpr expr) {
        return null;
    }

    @Override
    public T visitFQLExistExpr(FqlExistExpr expr) {
        return null;
    }

    @Override
    public T visitFQLLogicalExpr(FQLLogicalExpr expr) {
        return null;
    }

    @Override
    public T visitFQLLogicalListExpr(FQLLogicalListExpr expr) {
        return null;
    }

    @Override
    public T visitFQLMathExpr(FQLMathExpr expr) {
        return null;
    }

    @Override
    public T visitFQLRLikeExpression(FQLRLikeExpression expr) {
        return null;
    }

    @Override
    public T visitFQLUnaryExpr(FQLUnaryExpr expr) {
        return null;
    }

    @Override
    public T visitFQLLongValue(FQLLongValue expr) {
        return null;
    }

    @Override
    public T visitFQLBooleanValue(FQLBooleanValue expr) {
        return null;
    }

    @Override
    public T visitFQLDoubleValue(FQLDoubleValue expr) {
        return null;
    }

    @Override
    public T visitFQLListValue(FQLListValue expr) {
        return null;
    }

    @Override
    public T visitFQLLocalTimeValue(FQLLocalTimeValue expr) {
        return null;
    }

    @Override
    public T visitFQLStringValue(FQLStringValue expr) {
        return null;
    }

    @Override
    public T visitFQLUTCTimeValue(FQLUTCTimeValue expr) {
        return null;
    }
}
