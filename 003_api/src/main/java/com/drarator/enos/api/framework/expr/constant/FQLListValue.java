/*
 * Wraps a list of expressions as a single expression node, which visitors reach via
 * visitFQLListValue. Its type is taken from the first element alone, and later elements are not
 * checked against it. The list can be changed through add and setList.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@JsonTypeName("FQLListValue")
@Deprecated
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
public class FQLListValue implements IFQLExpression, Serializable {
    private static final long     serialVersionUID = 1351823507377789126L;
    private List<IFQLExpression> list;

    /**
     * Stores the given list itself, so later add calls write into the caller's list. Passing null
     * makes add throw NullPointerException.
     */
    public FQLListValue(List<IFQLExpression> list) {
        this.list = list;
    }

    /**
     * Starts with an empty ArrayList so add can be called at once.
     */
    public FQLListValue() {
        this.list = new ArrayList<>();
    }

    @Override
    public <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        return visitor.visitFQLListValue(this);
    }

    public List<IFQLExpression> getList() {
        return list;
    }

    public void setList(List<IFQLExpression> list) {
        this.list = list;
    }

    public void add(IFQLExpression ifqlExpression) {
        list.add(ifqlExpression);
    }

    /**
     * Returns null for a null or empty list, and otherwise the first element's type. For example,
     * [FQLLongValue, FQLStringValue] reports LONG.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        if (list != null && list.size() > 0) {
            return list.get(0).getType();
        }
        return null;
    }

    /**
     * Returns null rather than an empty set, so callers must check before iterating.
     */
    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        return null;
    }
}
