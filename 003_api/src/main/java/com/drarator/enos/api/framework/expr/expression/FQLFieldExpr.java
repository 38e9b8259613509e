package com.drarator.enos.api.framework.expr.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * Base for conditions on one field. The field is the dotted path as written, e.g. "a.b.c", and is
 * the only field the condition references.
 */
@JsonTypeName("FQLFieldExpr")
@Deprecated
public abstract class FQLFieldExpr implements IFQLExpression, Serializable {
    private static final long serialVersionUID = 181025033754195959L;
    private String            field;

    public FQLFieldExpr() {
    }

    public FQLFieldExpr(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * A condition evaluates to true or false.
     */
    @JSONField(serialize = false)
    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        return Collections.singleton(field);
    }
}
