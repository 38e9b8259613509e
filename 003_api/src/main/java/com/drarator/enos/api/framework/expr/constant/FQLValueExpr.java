/*
 * Abstract base for the string and time constants. It supplies an empty referenced-field set that
 * fastjson does not serialize, so subclasses only implement accept and getType.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

@JsonTypeName("FQLValueExpr")
@Deprecated
public abstract class FQLValueExpr implements IFQLExpression, Serializable {
    private static final long serialVersionUID = -6041365189514859865L;

    /**
     * A constant references no fields, so an immutable empty set is returned.
     */
    @JSONField(serialize = false)
    @Override
    public Set<String> getFields() {
        return Collections.emptySet();
    }
}
