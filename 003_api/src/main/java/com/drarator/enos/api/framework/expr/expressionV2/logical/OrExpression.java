/*
 * Combines child logical expressions with OR. It keeps them as an ordered list, reports the union
 * of their field paths, and passes itself to a visitor for evaluation or translation. fastjson
 * writes the class name with it, so deserialization can rebuild this type.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Objects;
import java.util.Set;

@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "OrExpression")
public class OrExpression implements ILogicalExpression {
    /**
     * The list may be null, which yields an empty field set.
     */
    private List<ILogicalExpression> expressionList;

    @Override
    @JSONField(serialize = false)
    public Set<String> getFields() {
        // Sorted and deduplicated. For example, children on {x} and {x, a} give [a, x], and the
        // result is an immutable copy.
        Set<String> set = Sets.newTreeSet();

        List<ILogicalExpression> expressionList = getExpressionList();
        if (Objects.nonNull(expressionList)) {
            getExpressionList().forEach(expr -> set.addAll(expr.getFields()));
        }

        return ImmutableSet.copyOf(set);
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        // Routes this node to the visitor's OR case.
        return visitor.visitOrExpression(this);
    }

    @Override
    public String toString() {
        return "OrExpression(expressionList = " + expressionList + ")";
    }
}
