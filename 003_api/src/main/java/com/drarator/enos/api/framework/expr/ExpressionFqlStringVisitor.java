package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.expressionV2.util.ExpressionFQLStringVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.util.OldFQLToNewFQLVisitor;

/**
 * Prints an old expression tree as FQL text. The tree is first rewritten into the expressionV2
 * form and then printed by the expressionV2 printer, so both forms print alike.
 */
@Deprecated
public class ExpressionFqlStringVisitor {

    /**
     * Null gives null.
     */
    public static String parse(IFQLExpression expression) {
        return ExpressionFQLStringVisitor.parse(OldFQLToNewFQLVisitor.parse(expression));
    }
}
