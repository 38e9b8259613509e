/*
 * Date-typed constant that holds a local time string and, separately, a Date. Nothing here
 * converts one into the other, so localDate stays null until setLocalDate is called. Visitors
 * reach it via visitFQLLocalTimeValue, and its empty field set comes from FQLValueExpr.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

@JsonTypeName("FQLLocalTimeValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLLocalTimeValue extends FQLValueExpr {
    private static final long serialVersionUID = -8415786710420410546L;
    private String            localTime;        // 本地时间
    private Date              localDate;        // localTime转换为Date

    public FQLLocalTimeValue() {
        super();
    }

    /**
     * Sets only the text; localDate is left null.
     */
    public FQLLocalTimeValue(String localTime) {
        super();
        this.localTime = localTime;
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLLocalTimeValue(this);
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public Date getLocalDate() {
        return localDate;
    }

    public void setLocalDate(Date localDate) {
        this.localDate = localDate;
    }

    /**
     * Reported as DATE, the same as FQLUTCTimeValue. The annotation keeps the type out of fastjson
     * output.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.DATE;
    }
}
