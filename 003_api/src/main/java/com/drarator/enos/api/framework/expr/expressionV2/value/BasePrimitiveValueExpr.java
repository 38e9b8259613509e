/*
 * Abstract root for primitive value expressions; each subclass must return its own concrete type
 * from the copy method.
 */
package com.drarator.enos.api.framework.expr.expressionV2.value;

import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("BasePrimitiveValueExpr")
public abstract class BasePrimitiveValueExpr<V> implements IValueExpression<V> {

    public abstract BasePrimitiveValueExpr<V> copyBasePrimitiveValueExpr();
}
