/*
 * Holds a floating-point literal as a V2 primitive value, boxed so it may be null. getType always
 * reports DOUBLE and stays out of fastjson output. Lombok equality compares only value, because
 * callSuper is false.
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
 * Floating-point literal.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("DoubleValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class DoubleValueExpr extends BasePrimitiveValueExpr<Double> {

    private Double value;

    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.DOUBLE;
    }

    @Override
    public String toString() {
        // Uses Double's own text, so 1.5 prints 1.5, a whole 2 prints 2.0 and null prints null.
        return String.valueOf(value);
    }

    @Override
    public DoubleValueExpr copyBasePrimitiveValueExpr() {
        // A new wrapper around the same Double; Double is immutable, so sharing it is enough.
        return new DoubleValueExpr(getValue());
    }
}
