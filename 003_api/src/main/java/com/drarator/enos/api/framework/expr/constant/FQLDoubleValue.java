/*
 * Holds a double constant as a node of the FQL expression tree. Visitors reach it through accept,
 * which dispatches to visitFQLDoubleValue. Its type is always NUMBER and it references no fields.
 * fastjson writes the class name along with the value, and Jackson identifies it by the
 * "FQLDoubleValue" type name.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

@JsonTypeName("FQLDoubleValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLDoubleValue implements IFQLExpression, Serializable {
    private static final long serialVersionUID = -4269200901649389687L;
    private double            value;

    public FQLDoubleValue() {
    }

    public FQLDoubleValue(double value) {
        this.value = value;
    }

    /**
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null. It accepts forms such as "1e3", which gives 1000.0.
     */
    public FQLDoubleValue(String value) {
        this.value = Double.parseDouble(value);
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLDoubleValue(this);
    }

    public double getValue() {
        return value;
    }

    @Deprecated
    public double getDouble() {
        return value;
    }

    /**
     * Concatenation with an empty string renders 3.0 as "3.0" and 1e20 as "1.0E20".
     */
    @Override
    public String toString() {
        return value + "";
    }

    /**
     * Excluded from fastjson output, so NUMBER is never written as a property.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.NUMBER;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        return Collections.emptySet();
    }
}
