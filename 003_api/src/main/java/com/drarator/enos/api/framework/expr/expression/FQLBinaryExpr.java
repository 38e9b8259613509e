/*
 * Holds the operator and value shared by field-operator-value conditions and prints them. It
 * defines no accept, so each concrete subclass supplies its own dispatch.
 */
package com.drarator.enos.api.framework.expr.expression;

import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Base for a field compared with a value through an operator: field op value.
 */
@JsonTypeName("FQLBinaryExpr")
@Deprecated
public abstract class FQLBinaryExpr extends FQLFieldExpr {
    private static final long serialVersionUID = -6156119824275066006L;
    private Operator          op;
    private IFQLExpression    value;

    public FQLBinaryExpr() {
        super();
    }

    /**
     * op and value can be set only through this constructor.
     */
    public FQLBinaryExpr(String field, Operator op, IFQLExpression value) {
        super(field);
        this.op = op;
        this.value = value;
    }

    public Operator getOp() {
        return op;
    }

    public IFQLExpression getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Joins field, operator and value with single spaces, each printed by its own toString.
        // getFields is inherited, so fields inside value are not reported.
        return getField() + " " + op + " " + value;
    }
}
