/*
 * Describes an expression node holding a value of type V, read through getValue and getType; the
 * inherited getFields always throws here.
 */
package com.drarator.enos.api.framework.expr.expressionV2;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Set;

@JsonTypeName("IValueExpression")
public interface IValueExpression<V> extends IExpression {

    @Override
    @JSONField(serialize = false)
    FQLKeyWord.ValueType getType();

    /**
     * Not used
     */
    @Deprecated
    @Override
    @JSONField(serialize = false)
    default Set<String> getFields() {
        // Every call fails; serialize=false keeps fastjson from calling this getter, which would
        // otherwise throw.
        throw new RuntimeException("this method [getFields] is not support");
    }

    V getValue();
}
