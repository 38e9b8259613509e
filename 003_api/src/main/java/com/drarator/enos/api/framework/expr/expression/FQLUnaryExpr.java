/*
 * Wraps one operand under an operator kept as raw text rather than an enum, so any string passed
 * in is accepted without a check. The constructor sets the operator and setExpr sets the operand
 * afterwards. visitFQLUnaryExpr is the visitor entry point, getType is always boolean, and the
 * field set is the operand's own.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Set;

/**
 * An operator applied to one condition; the parser writes "not".
 */
@JsonTypeName("FQLUnaryExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLUnaryExpr implements IFQLExpression, Serializable {
    private static final long serialVersionUID = 3579706612297416233L;
    private String            op;
    private IFQLExpression    expr;

    public FQLUnaryExpr() {
    }

    public FQLUnaryExpr(String op) {
        this.op = op;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLUnaryExpr(this);
    }

    public String getOp() {
        return op;
    }

    public IFQLExpression getExpr() {
        return expr;
    }

    public void setExpr(IFQLExpression expr) {
        this.expr = expr;
    }

    @Override
    public String toString() {
        // With op not and operand X this prints not(X); an unset operand prints as null.
        return op + "(" + expr + ")";
    }

    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        // Hands back whatever set the operand returns, without copying it, so setExpr must have
        // run first.
        return expr.getFields();
    }
}
