/*
 * Wraps one logical expression so visitors can negate it through visitNotExpression. Lombok
 * provides the one-argument constructor, the accessors and equality over the wrapped expression.
 * The field set is taken from the wrapped expression.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonTypeName;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Set;

/**
 * Negation of one logical expression; it references the same fields as the expression it negates.
 */
@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "NotExpression")
public class NotExpression implements ILogicalExpression {
    private ILogicalExpression expression;

    /**
     * Kept out of fastjson output so the derived set is not written beside expression. It returns
     * the wrapped expression's set without copying, so expression must be set first.
     */
    @Override
    @JSONField(serialize = false)
    public Set<String> getFields() {
        return expression.getFields();
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitNotExpression(this);
    }

    @Override
    public String toString() {
        // A negated expression E prints as NotExpression(expression = E), nesting E's own text.
        return "NotExpression(expression = " + expression + ")";
    }
}
