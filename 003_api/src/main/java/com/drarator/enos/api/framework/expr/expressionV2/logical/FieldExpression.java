/*
 * Base class for expressions that test one field, where the field is addressed as a path of name
 * segments. The setter setSplitFields rejects a null or empty list and stores a read-only view of
 * it. getFieldString joins the path with dots, and that dotted name is the single entry getFields
 * reports to AND or OR parents. Subclasses reuse getFQLFieldString in their toString.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.Preconditions;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collections;
import java.util.List;
import java.util.Set;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "FieldExpression")
public abstract class FieldExpression implements ILogicalExpression {
    private static final String EXIST_CLASS_NAME = "ExistExpression";
    private static final String IN_CLASS_NAME = "InExpression";
    private static final String IS_NULL_CLASS_NAME = "IsNullExpression";
    private static final String LIKE_CLASS_NAME = "LikeExpression";
    private static final String MATH_CLASS_NAME = "MathExpression";
    private static final String RLIKE_CLASS_NAME = "RLikeExpression";

    private List<String> splitFields;

    @Override
    @JSONField(serialize = false)
    public Set<String> getFields() {
        // Each expression reports exactly one field. For example, [device, temp] gives
        // {device.temp}.
        return Collections.singleton(getFieldString());
    }

    /**
     * Alias of getSplitFields kept for callers. It is hidden from Jackson, so JSON carries only
     * splitFields.
     */
    @Deprecated
    @JsonIgnore
    public List<String> getField() {
        return getSplitFields();
    }

    @Deprecated
    @JsonIgnore
    public void setField(List<String> splitFields) {
        setSplitFields(splitFields);
    }

    public void setSplitFields(List<String> splitFields) {
        Preconditions.checkArgument(splitFields != null && !splitFields.isEmpty());
        // The caller's list is wrapped rather than copied, so later changes to that list show
        // through this view.
        this.splitFields = Collections.unmodifiableList(splitFields);
    }

    @JsonIgnore
    public String getFieldString() {
        // Throws NullPointerException if splitFields was never set.
        return String.join(".", splitFields);
    }

    @JsonIgnore
    String getFQLFieldString() {
        return "FieldExpression(splitFields = " + splitFields + ')';
    }
}
