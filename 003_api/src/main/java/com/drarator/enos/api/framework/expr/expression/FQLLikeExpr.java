/*
 * A like condition on one field. It dispatches to visitFQLLikeExpr and keeps the pattern as plain
 * text.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * field like 'pattern'. The value is the pattern text without its quotes.
 */
@JsonTypeName("FQLLikeExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLLikeExpr extends FQLFieldExpr {
    private static final long serialVersionUID = -4941314892762284701L;
    private String            value;

    public FQLLikeExpr() {
        super();
    }

    public FQLLikeExpr(String field, String value) {
        super(field);
        // The pattern is stored as given; nothing here checks or escapes it.
        this.value = value;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLLikeExpr(this);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the pattern bare: field name with value ab% gives "name like ab%", without the
        // quotes FQL text uses.
        return getField() + " like " + value;
    }
}
