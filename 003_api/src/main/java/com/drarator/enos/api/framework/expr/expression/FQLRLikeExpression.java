/*
 * Holds a regular-expression match on one field of the old tree. The parent keeps the field name,
 * and this class keeps the pattern as plain text, set only through the two-argument constructor.
 * accept routes visitors to visitFQLRLikeExpression.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * field rlike 'pattern'. The value is the pattern text without its quotes.
 */
@JsonTypeName("FQLRLikeExpression")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLRLikeExpression extends FQLFieldExpr {
    private static final long serialVersionUID = 3594668723647846106L;
    private String            value;

    public FQLRLikeExpression() {
        super();
    }

    public FQLRLikeExpression(String field, String value) {
        super(field);
        this.value = value;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLRLikeExpression(this);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The pattern is appended without adding quotes, so field a with pattern x.* prints as a
        // rlike x.*.
        return getField() + " rlike " + value;
    }
}
