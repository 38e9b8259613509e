/*
 * Represents a regular-expression match in the V2 tree. The parent holds the field path and value
 * holds the pattern expression. Lombok supplies the accessors and an equality that includes the
 * parent's state, and accept routes visitors to visitRLikeExpression.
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
 * field rlike pattern: the pattern is a string value or a function.
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "RLikeExpression")
@Data
public class RLikeExpression extends FieldExpression {

    private IValueExpression value;

    /**
     * Sets both path and pattern. The Lombok all-args constructor takes only value and leaves the
     * path as the parent's no-argument constructor sets it.
     */
    public RLikeExpression(List<String> field, IValueExpression value) {
        super(field);
        this.value = value;
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitRLikeExpression(this);
    }

    @Override
    public String toString() {
        // The field part comes from getFQLFieldString and the pattern part from the value's own
        // toString.
        return "RLikeExpression(super = " + getFQLFieldString()
                + ", value = " + value + ")";
    }
}
