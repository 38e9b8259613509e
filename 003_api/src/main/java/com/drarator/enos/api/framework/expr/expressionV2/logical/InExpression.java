/*
 * Represents a membership test in the V2 tree. The parent holds the field path and valueList holds
 * the candidates, typed only as a value expression. Lombok supplies the accessors and an equality
 * that also compares the parent's state, and accept routes visitors to visitInExpression.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * field in (values): the value list is a ListValueExpr or a function.
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "InExpression")
@Data
public class InExpression extends FieldExpression {

    private IValueExpression valueList;

    /**
     * Sets the path too. The Lombok all-args constructor takes only valueList, so the path stays
     * as the parent's no-argument constructor leaves it.
     */
    public InExpression(List<String> field, IValueExpression valueList) {
        super(field);
        this.valueList = valueList;
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitInExpression(this);
    }

    @Override
    public String toString() {
        // Prints InExpression(super = F, valueList = V), where F comes from getFQLFieldString and
        // V is the value expression's own toString.
        return "InExpression(super = " + getFQLFieldString()
                + ", valueList = " + valueList + ")";
    }
}
