/*
 * Holds a string literal as a V2 primitive value. getType always reports STRING and stays out of
 * fastjson output. Lombok equality compares only the raw text, because callSuper is false.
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
 * String literal; the value is the text without quotes or escapes, and toString quotes it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("StringValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class StringValueExpr extends BasePrimitiveValueExpr<String> {

    private String value;

    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.STRING;
    }

    @Override
    public String toString() {
        // Adds single quotes by plain concatenation without escaping: text it's prints as 'it's',
        // and null prints as 'null'.
        return "'" + value + "'";
    }

    @Override
    public StringValueExpr copyBasePrimitiveValueExpr() {
        // A new wrapper around the same String; strings are immutable, so sharing the reference is
        // enough.
        return new StringValueExpr(getValue());
    }
}
