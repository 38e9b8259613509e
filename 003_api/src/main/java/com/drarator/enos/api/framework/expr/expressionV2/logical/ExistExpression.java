/*
 * Represents a field-presence test in the V2 tree, where a field is addressed by a list of path
 * segments held in the parent. Lombok generates equality that also compares the parent's state,
 * and accept routes visitors to visitExistExpression.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * exists (field): the field is present. It holds nothing beyond the field path.
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@JsonTypeName(value = "ExistExpression")
@Data
public class ExistExpression extends FieldExpression {

    /**
     * The segment list goes straight to the parent; this class adds no field of its own.
     */
    public ExistExpression(List<String> field) {
        super(field);
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitExistExpression(this);
    }

    @Override
    public String toString() {
        // The field part comes from getFQLFieldString, so the printed path follows however the
        // parent renders its segments.
        return "ExistExpression(super = " + getFQLFieldString() + ")";
    }
}
