/*
 * Holds an and/or node over a flat list of operands instead of nested two-operand nodes. The
 * two-argument constructor sets the operator and the list together, and there are no setters, so
 * an instance from the no-argument constructor has both null. accept routes visitors to
 * visitFQLLogicalListExpr and getType always reports boolean. getFields unions the field names of
 * every operand.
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
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Any number of conditions joined by one operator, kept flat in source order.
 */
@JsonTypeName("FQLLogicalListExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLLogicalListExpr implements IFQLExpression, Serializable {
    private static final long    serialVersionUID = 3644833877233753348L;
    private BinaryOperator       exprOp;
    /**
     * Operands stay in the order given; the list may be empty.
     */
    private List<IFQLExpression> list;

    public FQLLogicalListExpr() {
    }

    /**
     * "and" or "or", in any case. The list is kept as given, not copied.
     */
    public FQLLogicalListExpr(String op, List<IFQLExpression> list) {
        this.exprOp = BinaryOperator.valueOf(op.toUpperCase());
        this.list = list;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLLogicalListExpr(this);
    }

    public BinaryOperator getExprOp() {
        return exprOp;
    }

    public List<IFQLExpression> getList() {
        return list;
    }

    @Override
    public String toString() {
        // String.valueOf lets a null element print as null. An OR over three operands prints or(A,
        // B, C), and an empty list prints or().
        return exprOp.name().toLowerCase() + "(" + list.stream().map(String::valueOf).collect(Collectors.joining(", ")) + ")";
    }

    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        // Starts empty, so an empty list yields an empty set. Names repeated across operands
        // collapse: {a} and {a, c} give {a, c}.
        Set<String> fields = new HashSet<>();
        list.forEach(expr -> fields.addAll(expr.getFields()));
        return fields;
    }
}
