/*
 * Describes an expression node that callers walk with an IExpressionVisitor through accept and
 * query with getFields; the inherited getType always throws here, so code must not ask such a node
 * for its type.
 */
package com.drarator.enos.api.framework.expr.expressionV2;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Set;

@JsonTypeName("ILogicalExpression")
public interface ILogicalExpression extends IExpression {

    /**
     * Not used
     */
    @Deprecated
    @Override
    @JSONField(serialize = false)
    default FQLKeyWord.ValueType getType() {
        // Every call fails; serialize=false keeps fastjson from calling this getter, which would
        // otherwise throw.
        throw new RuntimeException("this method [getType] is not support");
    }

    @Override
    @JSONField(serialize = false)
    Set<String> getFields();

    <T> T accept(IExpressionVisitor<? extends T> visitor);
}
