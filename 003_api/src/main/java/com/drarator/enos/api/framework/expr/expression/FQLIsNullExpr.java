/*
 * A null test on one field that dispatches to visitFQLIsNullExpr. The one flag chooses between the
 * two forms.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * "field is null" when isNull is true, "field is not null" when it is false.
 */
@JsonTypeName("FQLIsNullExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLIsNullExpr extends FQLFieldExpr {
    private static final long serialVersionUID = 2885866670561587106L;
    /**
     * false by default, so a node built with the no-argument constructor means is not null.
     */
    private boolean           isNull;

    public FQLIsNullExpr() {
        super();
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLIsNullExpr(this);
    }

    public boolean getIsNull() {
        return isNull;
    }

    public void setIsNull(boolean isNull) {
        this.isNull = isNull;
    }

    @Override
    public String toString() {
        // For field a, isNull true gives "a is null" and false gives "a is not null".
        return getField() + (isNull ? " is null" : " is not null");
    }
}
