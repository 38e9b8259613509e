/*
 * A value expression holding a local time string plus a Date; it reports the DATE type, and its
 * value is the time string.
 */
package com.drarator.enos.api.framework.expr.expressionV2.value;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.Objects;

/**
 * The value is the localTime string; localDate is carried alongside it. Equality includes both
 * fields.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("LocalTimeValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class LocalTimeValueExpr extends BasePrimitiveValueExpr<String> {

    private String localTime;
    private Date localDate;

    @Override
    @JsonIgnore
    public String getValue() {
        return localTime;
    }

    /**
     * Excluded from fastjson output; the type is fixed, so it needs no serialized form.
     */
    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.DATE;
    }

    @Override
    public String toString() {
        // Quotes the time for expression text, e.g. 10:30:00 prints as '10:30:00'; a null time
        // yields null rather than the text 'null'.
        return Objects.isNull(localTime) ? null : "'" + localTime + "'";
    }

    @Override
    public LocalTimeValueExpr copyBasePrimitiveValueExpr() {
        // The copy receives the same Date object, not a clone, because the Lombok getter returns
        // the field itself.
        return new LocalTimeValueExpr(getLocalTime(), getLocalDate());
    }
}
