/*
 * Marks a field-operator-value node as a comparison. Both constructors only forward to the parent,
 * and the only added behaviour is accept routing to visitFQLMathExpr.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Comparison of a field with a constant, e.g. a = 1 or b != 'x'.
 */
@JsonTypeName("FQLMathExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLMathExpr extends FQLBinaryExpr {
    private static final long serialVersionUID = -3998662498781128927L;

    public FQLMathExpr() {
        super();
    }

    /**
     * The parent stores the field, operator and value; this class keeps no state of its own.
     */
    public FQLMathExpr(String field, Operator op, IFQLExpression value) {
        super(field, op, value);
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLMathExpr(this);
    }
}
