/*
 * Common type for every node of the converted FQL tree, both logical conditions and values.
 * Jackson annotations let a tree be written to JSON and read back, with each node tagged by a Type
 * property that names its concrete class. The inherited visitor entry point is switched off, and
 * the type and field accessors are kept out of JSON output by both Jackson and fastjson.
 */
package com.drarator.enos.api.framework.expr.expressionV2;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarator.enos.api.framework.expr.AbstractExpressionVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.ExistExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FieldExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.InExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.IsNullExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.LikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.NotExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.OrExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.RLikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.value.BasePrimitiveValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.BooleanValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.DoubleValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.LocalTimeValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.LongValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.StringValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.UTCTimeValueExpr;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Set;

/**
 * Jackson writes the logical name of the node's class into the Type property and, when reading,
 * picks the class registered under the name found there.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "Type")
@JsonSubTypes({
        // Names equal the simple class names. Changing a name here stops JSON written earlier from
        // being read, while renaming a class leaves the JSON unchanged as long as its name stays
        // the same.
        @JsonSubTypes.Type(value = AndExpression.class, name = "AndExpression"),
        @JsonSubTypes.Type(value = BasePrimitiveValueExpr.class, name = "BasePrimitiveValueExpr"),
        @JsonSubTypes.Type(value = BooleanValueExpr.class, name = "BooleanValueExpr"),
        @JsonSubTypes.Type(value = DoubleValueExpr.class, name = "DoubleValueExpr"),
        @JsonSubTypes.Type(value = ExistExpression.class, name = "ExistExpression"),
        @JsonSubTypes.Type(value = FieldExpression.class, name = "FieldExpression"),
        @JsonSubTypes.Type(value = ILogicalExpression.class, name = "ILogicalExpression"),
        @JsonSubTypes.Type(value = IValueExpression.class, name = "IValueExpression"),
        @JsonSubTypes.Type(value = InExpression.class, name = "InExpression"),
        @JsonSubTypes.Type(value = IsNullExpression.class, name = "IsNullExpression"),
        @JsonSubTypes.Type(value = LikeExpression.class, name = "LikeExpression"),
        @JsonSubTypes.Type(value = ListValueExpr.class, name = "ListValueExpr"),
        @JsonSubTypes.Type(value = LocalTimeValueExpr.class, name = "LocalTimeValueExpr"),
        @JsonSubTypes.Type(value = LongValueExpr.class, name = "LongValueExpr"),
        @JsonSubTypes.Type(value = MathExpression.class, name = "MathExpression"),
        @JsonSubTypes.Type(value = NotExpression.class, name = "NotExpression"),
        @JsonSubTypes.Type(value = OrExpression.class, name = "OrExpression"),
        @JsonSubTypes.Type(value = RLikeExpression.class, name = "RLikeExpression"),
        @JsonSubTypes.Type(value = StringValueExpr.class, name = "StringValueExpr"),
        @JsonSubTypes.Type(value = UTCTimeValueExpr.class, name = "UTCTimeValueExpr"),
        @JsonSubTypes.Type(value = FunctionExpression.class, name = "FunctionExpression")
})
public interface IExpression extends IFQLExpression {

    // Dispatch through AbstractExpressionVisitor is disabled for this family: accept always throws
    // a RuntimeException, so any caller on that path fails at run time unless a class overrides
    // it.
    @Deprecated
    @Override
    default <T> T accept(AbstractExpressionVisitor<? extends T> visitor) {
        throw new RuntimeException("this method [accept] is not support");
    }

    // Left out of JSON by both Jackson and fastjson, so serialized nodes carry no type entry and
    // reading JSON never supplies it.
    @JsonIgnore
    @JSONField(serialize = false)
    @Override
    FQLKeyWord.ValueType getType();

    // Also excluded from both JSON libraries, so the set of fields is not part of the serialized
    // form.
    @JsonIgnore
    @JSONField(serialize = false)
    @Override
    Set<String> getFields();
}
