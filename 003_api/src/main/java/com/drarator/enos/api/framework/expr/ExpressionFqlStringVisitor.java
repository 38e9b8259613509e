package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.ExpressionFQLStringVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.util.OldFQLToNewFQLVisitor;

/**
 * Prints an old expression tree as FQL text. The tree is first rewritten into the expressionV2
 * form and then printed by the expressionV2 printer, so both forms print alike.
 */
@Deprecated
public class ExpressionFqlStringVisitor {

    /**
     * Null gives null. An expressionV2 tree is printed as it is, since its nodes do not accept the
     * old visitor.
     */
    public static String parse(IFQLExpression expression) {
        if (expression == null) {
            return null;
        }
        IExpression newExpression = expression instanceof IExpression ? (IExpression) expression
                : OldFQLToNewFQLVisitor.parse(expression);
        return ExpressionFQLStringVisitor.parse(newExpression);
    }
}
