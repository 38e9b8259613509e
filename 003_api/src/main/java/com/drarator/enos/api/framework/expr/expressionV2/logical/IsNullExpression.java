/*
 * Tests one field against null, carrying the field path from FieldExpression together with a flag;
 * the visitor decides how the flag is applied when it evaluates or translates the node.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "IsNullExpression")
@Data
public class IsNullExpression extends FieldExpression {

    /**
     * Lombok generates the accessors isNull() and setNull(boolean) for this boolean.
     */
    private boolean isNull;

    public IsNullExpression(List<String> field, boolean isNull) {
        // The parent constructor assigns the list directly, so it bypasses the non-empty check in
        // setSplitFields.
        super(field);
        this.isNull = isNull;
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitIsNullExpression(this);
    }

    @Override
    public String toString() {
        return "IsNullExpression(super = " + getFQLFieldString()
                + ", isNull = " + isNull + ")";
    }
}
