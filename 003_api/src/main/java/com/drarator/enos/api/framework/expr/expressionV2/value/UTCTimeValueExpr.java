package com.drarator.enos.api.framework.expr.expressionV2.value;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * UTC date literal. The value is the text without quotes, e.g. 2019-01-02T03:04:05Z, so it prints
 * back as written; timestamp holds the same instant in epoch milliseconds.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("UTCTimeValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class UTCTimeValueExpr extends BasePrimitiveValueExpr<String> {

    private String value;
    private long timestamp;

    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return FQLKeyWord.ValueType.DATE;
    }

    @Override
    public String toString() {
        return "'" + value + "'";
    }

    @Override
    public UTCTimeValueExpr copyBasePrimitiveValueExpr() {
        return new UTCTimeValueExpr(getValue(), getTimestamp());
    }
}
