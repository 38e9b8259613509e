/*
 * Holds a boolean literal as a V2 primitive value, boxed so it may be null. getType always reports
 * BOOLEAN and stays out of fastjson output. Lombok equality compares only value, because callSuper
 * is false.
 */
package com.drarator.enos.api.framework.expr.expressionV2.value;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * true or false.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("BooleanValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class BooleanValueExpr extends BasePrimitiveValueExpr<Boolean> {

    private Boolean value;

    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.BOOLEAN;
    }

    @Override
    public String toString() {
        // Prints the bare literal, so true prints true and a null value prints null.
        return String.valueOf(value);
    }

    @Override
    public BooleanValueExpr copyBasePrimitiveValueExpr() {
        // A new wrapper around the same Boolean; Boolean is immutable, so sharing it is enough.
        return new BooleanValueExpr(getValue());
    }
}
