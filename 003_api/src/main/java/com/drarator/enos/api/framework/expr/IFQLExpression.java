/*
 * Common type of every FQL node, from literal values to logical combinations. Nodes are
 * Serializable and are handled by AbstractExpressionVisitor through accept. Jackson reads and
 * writes them polymorphically: a conditionType property names the concrete class. The derived type
 * and field set are left out of JSON.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.constant.FQLBooleanValue;
import com.drarator.enos.api.framework.expr.constant.FQLDoubleValue;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.constant.FQLListValue;
import com.drarator.enos.api.framework.expr.constant.FQLLocalTimeValue;
import com.drarator.enos.api.framework.expr.constant.FQLLongValue;
import com.drarator.enos.api.framework.expr.constant.FQLStringValue;
import com.drarator.enos.api.framework.expr.constant.FQLUTCTimeValue;
import com.drarator.enos.api.framework.expr.constant.FQLValueExpr;
import com.drarator.enos.api.framework.expr.expression.FQLBinaryExpr;
import com.drarator.enos.api.framework.expr.expression.FQLFieldExpr;
import com.drarator.enos.api.framework.expr.expression.FQLInExpr;
import com.drarator.enos.api.framework.expr.expression.FQLIsNullExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLikeExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalListExpr;
import com.drarator.enos.api.framework.expr.expression.FQLMathExpr;
import com.drarator.enos.api.framework.expr.expression.FQLRLikeExpression;
import com.drarator.enos.api.framework.expr.expression.FQLUnaryExpr;
import com.drarator.enos.api.framework.expr.expression.FqlExistExpr;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Set;

/**
 * The type id is written as an extra property, so a node serializes as an object such as
 * {"conditionType":"FQLMathExpr", ...}.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
              include = JsonTypeInfo.As.PROPERTY,
              property = "conditionType")
@JsonSubTypes({
        // Each id is the class's simple name. A node class that is not listed here cannot be read
        // back, because Jackson cannot resolve its conditionType.
        @JsonSubTypes.Type(value = FQLBinaryExpr.class, name = "FQLBinaryExpr"),
        @JsonSubTypes.Type(value = FQLBooleanValue.class, name = "FQLBooleanValue"),
        @JsonSubTypes.Type(value = FQLDoubleValue.class, name = "FQLDoubleValue"),
        @JsonSubTypes.Type(value = FQLFieldExpr.class, name = "FQLFieldExpr"),
        @JsonSubTypes.Type(value = FQLInExpr.class, name = "FQLInExpr"),
        @JsonSubTypes.Type(value = FQLIsNullExpr.class, name = "FQLIsNullExpr"),
        @JsonSubTypes.Type(value = FQLLikeExpr.class, name = "FQLLikeExpr"),
        @JsonSubTypes.Type(value = FQLListValue.class, name = "FQLListValue"),
        @JsonSubTypes.Type(value = FQLLocalTimeValue.class, name = "FQLLocalTimeValue"),
        @JsonSubTypes.Type(value = FQLLogicalExpr.class, name = "FQLLogicalExpr"),
        @JsonSubTypes.Type(value = FQLLogicalListExpr.class, name = "FQLLogicalListExpr"),
        @JsonSubTypes.Type(value = FQLLongValue.class, name = "FQLLongValue"),
        @JsonSubTypes.Type(value = FQLMathExpr.class, name = "FQLMathExpr"),
        @JsonSubTypes.Type(value = FQLRLikeExpression.class, name = "FQLRLikeExpression"),
        @JsonSubTypes.Type(value = FQLStringValue.class, name = "FQLStringValue"),
        @JsonSubTypes.Type(value = FQLUTCTimeValue.class, name = "FQLUTCTimeValue"),
        @JsonSubTypes.Type(value = FQLUnaryExpr.class, name = "FQLUnaryExpr"),
        @JsonSubTypes.Type(value = FQLValueExpr.class, name = "FQLValueExpr"),
        @JsonSubTypes.Type(value = FqlExistExpr.class, name = "FqlExistExpr")})
public interface IFQLExpression extends Serializable {

    <T> T accept(AbstractExpressionVisitor<? extends T> visitor);

    // Not written to JSON; implementations supply it from their own state.
    @JsonIgnore
    FQLKeyWord.ValueType getType();

    // Excluded from JSON, so it is not stored when a tree is serialized and read back.
    @JsonIgnore
    Set<String> getFields();
}
