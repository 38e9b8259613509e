/*
 * Holds a two-operand and/or node of the FQL expression tree. The operator is set only by the
 * String constructor, and the operands are filled in afterwards through setters. Visitors reach
 * the node through accept, which calls visitFQLLogicalExpr. The node always reports a boolean
 * type, and getFields merges the field names found on both sides.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.BinaryOperator;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Two conditions joined by and or or. Longer chains nest to the right.
 */
@JsonTypeName("FQLLogicalExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLLogicalExpr implements IFQLExpression, Serializable {
    private static final long serialVersionUID = 781707380577992461L;
    private BinaryOperator    exprOp;
    /**
     * Both operands start null and are set through the setters after construction. toString prints
     * a missing side as null, but getFields needs both sides set.
     */
    private IFQLExpression    leftExpr;
    private IFQLExpression    rightExpr;

    public FQLLogicalExpr() {
    }

    /**
     * "and" or "or", in any case; other text throws IllegalArgumentException.
     */
    public FQLLogicalExpr(String op) {
        // valueOf matches enum constant names exactly, so upper-casing first is what lets "And" or
        // "or" through. A null op throws NullPointerException at toUpperCase.
        this.exprOp = BinaryOperator.valueOf(op.toUpperCase());
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLLogicalExpr(this);
    }

    public BinaryOperator getExprOp() {
        return exprOp;
    }

    public IFQLExpression getLeftExpr() {
        return leftExpr;
    }

    public void setLeftExpr(IFQLExpression leftExpr) {
        this.leftExpr = leftExpr;
    }

    public IFQLExpression getRightExpr() {
        return rightExpr;
    }

    public void setRightExpr(IFQLExpression rightExpr) {
        this.rightExpr = rightExpr;
    }

    @Override
    public String toString() {
        // Prints in prefix form: an AND node over operands L and R prints as and(L, R), so a
        // right-nested chain reads and(L, or(M, R)).
        return exprOp.name().toLowerCase() + "(" + leftExpr + ", " + rightExpr + ")";
    }

    /**
     * Kept out of fastjson output, so the derived type is not written as a property beside the
     * operator and operands.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        // The left side's fields are copied into a new set first, so adding the right side's names
        // never changes the set the left operand returned. For example, left {a} and right {a, b}
        // give {a, b}.
        Set<String> fields = new HashSet<>(leftExpr.getFields());
        fields.addAll(rightExpr.getFields());
        return fields;
    }
}
