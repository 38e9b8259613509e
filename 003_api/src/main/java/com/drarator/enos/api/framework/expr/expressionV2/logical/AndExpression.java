/*
 * Combines child logical expressions with AND in the expression tree. It keeps the children in
 * order, gathers the field paths they reference, and hands itself to a visitor, which decides how
 * the conjunction is evaluated or translated. The WriteClassName feature makes fastjson write the
 * class name, so the concrete type can be restored.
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
@JsonTypeName(value = "AndExpression")
public class AndExpression implements ILogicalExpression {
    /**
     * Children of the conjunction. The list may be null, and getFields then treats it as having no
     * children.
     */
    private List<ILogicalExpression> expressionList;

    @Override
    @JSONField(serialize = false)
    public Set<String> getFields() {
        // A TreeSet sorts and removes duplicates. For example, children reporting {b.c} and {a,
        // b.c} yield [a, b.c], which is returned as an immutable copy.
        Set<String> set = Sets.newTreeSet();

        List<ILogicalExpression> expressionList = getExpressionList();
        if (Objects.nonNull(expressionList)) {
            getExpressionList().forEach(expr -> set.addAll(expr.getFields()));
        }

        return ImmutableSet.copyOf(set);
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        // Double dispatch: the visitor's AND branch receives this node.
        return visitor.visitAndExpression(this);
    }

    @Override
    public String toString() {
        return "AndExpression(expressionList = " + expressionList + ')';
    }
}
