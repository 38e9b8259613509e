/*
 * Holds an integer literal as a V2 primitive value in a Long, so it may be null. getType always
 * reports LONG and stays out of fastjson output. Lombok equality compares only value, because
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
 * Integer literal.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("LongValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class LongValueExpr extends BasePrimitiveValueExpr<Long> {

    private Long value;

    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.LONG;
    }

    @Override
    public String toString() {
        // Prints the bare number, e.g. 42, or null when unset.
        return String.valueOf(value);
    }

    @Override
    public LongValueExpr copyBasePrimitiveValueExpr() {
        // A new wrapper around the same Long; Long is immutable, so sharing it is enough.
        return new LongValueExpr(getValue());
    }
}
