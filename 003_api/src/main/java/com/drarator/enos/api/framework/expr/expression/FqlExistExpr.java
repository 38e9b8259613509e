/*
 * Represents a field-presence test in the old tree. It carries only the field name, which the
 * parent keeps, and routes visitors to visitFQLExistExpr.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * exists (field): the field is present.
 */
@JsonTypeName("FqlExistExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FqlExistExpr extends FQLFieldExpr {
    private static final long serialVersionUID = 1990385960646146685L;

    public FqlExistExpr() {
        super();
    }

    public FqlExistExpr(String field) {
        super(field);
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLExistExpr(this);
    }

    @Override
    public String toString() {
        // A field named a prints as exists a, without the parentheses of the query syntax.
        return "exists " + getField();
    }
}
