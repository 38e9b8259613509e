/*
 * Pairs a list of operators with a list of value types in a mutable bean with getters and setters.
 * It defines no equals or hashCode, so two instances compare by identity.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.ValueType;

import java.io.Serializable;
import java.util.List;

/**
 * FQL 操作符支持的operation和被操作数的类型
 *
 */
public class OpAndValueType implements Serializable {
    private static final long serialVersionUID = 3019007125531127023L;

    private List<Operator>  ops;
    private List<ValueType> types;

    public OpAndValueType() {
        super();
    }

    /**
     * Keeps references to both lists as passed, so later changes the caller makes to them show up
     * here.
     */
    public OpAndValueType(List<Operator> ops, List<ValueType> types) {
        this.ops = ops;
        this.types = types;
    }

    public List<Operator> getOps() {
        return ops;
    }

    public void setOps(List<Operator> ops) {
        this.ops = ops;
    }

    public List<ValueType> getTypes() {
        return types;
    }

    public void setTypes(List<ValueType> types) {
        this.types = types;
    }
}
