package com.drarator.enos.api.framework.expr.expressionV2.value;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * List of primitive values, as on the right of in. The list given to the constructor is kept, not
 * copied.
 */
@Data
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@JsonTypeName("ListValueExpr")
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class ListValueExpr<T extends BasePrimitiveValueExpr> extends BasePrimitiveValueExpr<List<T>> {

    private List<T> value;

    /**
     * Starts with an empty list so add works without a setValue call.
     */
    public ListValueExpr() {
        this.value = new ArrayList<>();
    }

    public void add(T element) {
        value.add(element);
    }

    /**
     * Taken from the first element only; an empty list gives null.
     */
    @JSONField(serialize = false)
    @Override
    public FQLKeyWord.ValueType getType() {
        return value.isEmpty() ? null : value.get(0).getType();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Each element is copied too.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ListValueExpr<T> copyBasePrimitiveValueExpr() {
        return new ListValueExpr<>(value.stream().map(v -> (T) v.copyBasePrimitiveValueExpr()).collect(Collectors.toList()));
    }
}
