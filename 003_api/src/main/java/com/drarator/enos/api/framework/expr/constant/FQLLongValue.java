/*
 * Holds a long constant as an expression node, which is dispatched to visitFQLLongValue. Its type
 * is LONG and it references no fields. fastjson writes the class name, and Jackson identifies it
 * by the "FQLLongValue" type name.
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

@JsonTypeName("FQLLongValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLLongValue implements IFQLExpression, Serializable {
    private static final long serialVersionUID = -7669267926240345873L;
    private long              value;

    /**
     * Leaves value at 0.
     */
    public FQLLongValue() {
    }

    public FQLLongValue(long value) {
        this.value = value;
    }

    /**
     * Long.parseLong accepts an optional sign but no decimal point or spaces. "42" gives 42, while
     * "4.2", " 42" and values beyond the long range throw NumberFormatException.
     */
    public FQLLongValue(String value) {
        this.value = Long.parseLong(value);
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLLongValue(this);
    }

    public long getValue() {
        return value;
    }

    /**
     * Prints the plain decimal form, e.g. -7 becomes "-7".
     */
    @Override
    public String toString() {
        return Long.toString(value);
    }

    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.LONG;
    }

    /**
     * Returns an immutable empty set, so callers can read it but not add to it.
     */
    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        return Collections.emptySet();
    }
}
