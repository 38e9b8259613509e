package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLListValue;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Field in a list of constants, e.g. b in (2, 3, 4). The values are normally an FQLListValue.
 */
@JsonTypeName("FQLInExpr")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLInExpr extends FQLFieldExpr {
    private static final long serialVersionUID = 7946830899342550763L;
    private IFQLExpression    values;

    public FQLInExpr() {
        super();
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitInExpression(this);
    }

    public IFQLExpression getValues() {
        return values;
    }

    public void setValues(IFQLExpression values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // FQLListValue has no toString of its own, so its list is printed instead.
        return getField() + " in " + (values instanceof FQLListValue ? ((FQLListValue) values).getList() : values);
    }
}
