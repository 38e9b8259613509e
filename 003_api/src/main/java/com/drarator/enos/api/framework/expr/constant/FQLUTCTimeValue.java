/*
 * Date-typed constant holding a numeric timestamp, dispatched to visitFQLUTCTimeValue. It reports
 * DATE like FQLLocalTimeValue and inherits an empty field set from FQLValueExpr.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("FQLUTCTimeValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLUTCTimeValue extends FQLValueExpr{

    private static final long serialVersionUID = 5274017294189544191L;
    private long timestamp;

    /**
     * Leaves timestamp at 0.
     */
    public FQLUTCTimeValue() {
        super();
    }

    /**
     * Stores the timestamp as given; nothing here checks its unit or range.
     */
    public FQLUTCTimeValue(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLUTCTimeValue(this);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Hidden from fastjson, so the timestamp property is written but the type is not.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.DATE;
    }
}
