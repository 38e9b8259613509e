/*
 * A boolean literal leaf of the old expression tree. It holds one value, dispatches to
 * visitFQLBooleanValue, reports type BOOLEAN and references no fields. fastjson writes the class
 * name with each instance so it reads back as this type, and the two derived getters stay out of
 * the JSON.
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

/**
 * Boolean operand, from the true and false literals.
 */
@JsonTypeName("FQLBooleanValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLBooleanValue implements IFQLExpression, Serializable {
    private static final long serialVersionUID = 2818032532744531842L;
    private boolean           value;

    /**
     * Leaves value false.
     */
    public FQLBooleanValue() {
    }

    public FQLBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLBooleanValue(this);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints true or false, unquoted.
        return Boolean.toString(value);
    }

    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        // Empty, because a literal names no field; a tree's field set comes only from its field
        // nodes.
        return Collections.emptySet();
    }
}
