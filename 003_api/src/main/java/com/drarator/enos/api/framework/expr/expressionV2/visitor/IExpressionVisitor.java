/*
 * A visitor over expressionV2 trees. Logical nodes are dispatched through their own accept method
 * to one of the ten abstract per-type methods, all of which a concrete implementation must supply.
 * Value nodes are resolved to plain Java values by default methods. visitIValueExpression picks a
 * branch by runtime type and sends list elements through visitPrimitiveValue, so overriding that
 * one method changes both single and list values.
 */
package com.drarator.enos.api.framework.expr.expressionV2.visitor;

import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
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
import com.drarator.enos.api.framework.expr.expressionV2.value.BasePrimitiveValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;

import java.util.List;
import java.util.stream.Collectors;

public interface IExpressionVisitor<T> {

    default T visitILogicalExpression(ILogicalExpression logicalExpression) {
        // A null node yields null, so callers need no null check before visiting a child.
        if (logicalExpression == null) {
            return null;
        }
        return logicalExpression.accept(this);
    }

    T visitAndExpression(AndExpression expr);

    T visitExistExpression(ExistExpression expression);

    T visitFunctionExpression(FunctionExpression expression);

    T visitInExpression(InExpression expr);

    T visitIsNullExpression(IsNullExpression expr);

    T visitLikeExpression(LikeExpression expr);

    T visitMathExpression(MathExpression expr);

    T visitNotExpression(NotExpression expr);

    T visitOrExpression(OrExpression expr);

    T visitRLikeExpression(RLikeExpression expr);

    default Object visitIValueExpression(IValueExpression expression) {
        // ListValueExpr is tested before BasePrimitiveValueExpr so lists always take the list
        // branch; a null expression or any other type matches no instanceof check and throws
        // IllegalArgumentException.
        if (expression instanceof ListValueExpr) {
            return visitListValue((ListValueExpr) expression);
        } else if (expression instanceof BasePrimitiveValueExpr) {
            return visitPrimitiveValue((BasePrimitiveValueExpr) expression);
        } else if (expression instanceof FunctionExpression) {
            return visitValueFunction((FunctionExpression) expression);
        }
        throw new IllegalArgumentException("expression type is not support");
    }

    default Object visitValueFunction(FunctionExpression expression) {
        // Returns whatever the function node's getValue gives, with no further handling here.
        return expression.getValue();
    }

    default <V> V visitPrimitiveValue(BasePrimitiveValueExpr<V> expression) {
        return expression.getValue();
    }

    default <V, P extends BasePrimitiveValueExpr<V>> List<V> visitListValue(ListValueExpr<P> expression) {
        // Maps each element through visitPrimitiveValue in order, so an override of that method
        // also applies inside lists; an empty list gives an empty result.
        return expression.getValue().stream().map(v -> visitPrimitiveValue(v)).collect(Collectors.toList());
    }
}
