/*
 * Represents a comparison in the V2 tree: the parent holds the field path, and op and value hold
 * the operator and the right-hand side. Lombok generates accessors and an equality that compares
 * the parent's path as well as op and value. accept routes visitors to visitMathExpression.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Comparison of a field with a value or a function: field op value.
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "MathExpression")
@Data
public class MathExpression extends FieldExpression {

    /**
     * Comparison operator; it is null for an instance built with no arguments.
     */
    private FQLKeyWord.Operator op;
    private IValueExpression value;

    /**
     * The only constructor here that sets the path. The Lombok all-args one takes just op and
     * value.
     */
    public MathExpression(List<String> field, FQLKeyWord.Operator op, IValueExpression value) {
        super(field);
        this.op = op;
        this.value = value;
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitMathExpression(this);
    }

    @Override
    public String toString() {
        // A string value prints in its quoted form, since StringValueExpr.toString adds the
        // quotes.
        return "MathExpression(super = " + getFQLFieldString()
                + ", op = " + op + ", value = " + value + ")";
    }
}
