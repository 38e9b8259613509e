/*
 * String constant node, typed STRING and dispatched to visitFQLStringValue. Its empty field set
 * comes from FQLValueExpr. Unlike the numeric constants, its value can be replaced through
 * setValue.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("FQLStringValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLStringValue extends FQLValueExpr {
    private static final long serialVersionUID = 8711599675191059710L;
    private String            value;

    public FQLStringValue() {
        super();
    }

    public FQLStringValue(String content) {
        super();
        this.value = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLStringValue(this);
    }

    /**
     * Returns the same field as getValue.
     */
    public String getString() {
        return value;
    }

    /**
     * Returns the raw value without quoting, so a'b prints as a'b. A null value makes this return
     * null, not "null".
     */
    @Override
    public String toString() {
        return value;
    }

    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.STRING;
    }
}
