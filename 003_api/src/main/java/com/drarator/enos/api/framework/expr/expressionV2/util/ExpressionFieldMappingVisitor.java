/*
 * Copies a logical expression tree, renaming the first segment of every field path through a
 * source-to-target map. parse accepts only a logical root and recurses through
 * visitILogicalExpression. And, Or and Not nodes are rebuilt around mapped children. Field-based
 * conditions are rebuilt with the renamed path from getMappingFieldList and a value copied through
 * newValueExpression. The map, fixed at construction, is the only state, so one instance can map
 * many trees the same way. Function conditions, and function values inside conditions, are not
 * supported and throw.
 */
package com.drarator.enos.api.framework.expr.expressionV2.util;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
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
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import org.apache.commons.collections4.CollectionUtils;

/**
 * mapping the expression's field to target
 * eg:
 * expression:  /content.report1, mappingField : content
 * result: /otherName.report1
 */
@Getter
@EqualsAndHashCode
@ToString
public class ExpressionFieldMappingVisitor implements IExpressionVisitor<ILogicalExpression> {

    // mapping , key is source field , value is target field
    private final Map<String, String> fieldMapping;

    public ExpressionFieldMappingVisitor(Map<String, String> fieldMapping) {
        // A null map becomes an empty map, so getOrDefault in getMappingFieldList then leaves
        // every field name unchanged instead of failing.
        this.fieldMapping = Optional.ofNullable(fieldMapping).orElse(Collections.emptyMap());
    }

    /**
     * get target logical expression
     *
     * @param expression initial expression object
     * @return target expression
     */
    public IExpression parse(IExpression expression) {
        if (expression == null) {
            return null;
        }
        if (expression instanceof ILogicalExpression) {
            return visitILogicalExpression((ILogicalExpression) expression);

        }
        // Value expressions are not accepted as a root and are rejected here.
        throw new FQLGrammarException("the initial expression is not logical expression");
    }

    @Override
    public ILogicalExpression visitAndExpression(AndExpression expression) {
        List<ILogicalExpression> expressionList = expression.getExpressionList().stream()
            .map(this::visitILogicalExpression)
            .collect(Collectors.toList());
        // A new And node is built from the mapped children, so the source tree is left as it was.
        return new AndExpression(expressionList);
    }

    @Override
    public ILogicalExpression visitExistExpression(ExistExpression expression) {
        return new ExistExpression(getMappingFieldList(expression));
    }

    @Override
    public ILogicalExpression visitFunctionExpression(FunctionExpression expression) {
        // Any tree containing a function condition cannot be mapped and aborts the whole parse.
        throw new FQLGrammarException("do not support FunctionExpression");
    }

    @Override
    public ILogicalExpression visitInExpression(InExpression expression) {
        // clone a value expression
        return new InExpression(getMappingFieldList(expression),
            newValueExpression(expression.getValueList()));
    }

    @Override
    public ILogicalExpression visitIsNullExpression(IsNullExpression expression) {
        // The null/not-null flag is carried over unchanged; only the path is renamed.
        return new IsNullExpression(getMappingFieldList(expression), expression.isNull());
    }

    @Override
    public ILogicalExpression visitLikeExpression(LikeExpression expression) {
        return new LikeExpression(getMappingFieldList(expression),
            newValueExpression(expression.getValue()));
    }

    @Override
    public ILogicalExpression visitMathExpression(MathExpression expression) {
        // The operator object is reused as is, while the field and value are rebuilt.
        return new MathExpression(getMappingFieldList(expression),
            expression.getOp(), newValueExpression(expression.getValue()));
    }

    @Override
    public ILogicalExpression visitNotExpression(NotExpression expression) {
        // The inner expression is mapped recursively and wrapped in a new Not node.
        return new NotExpression(visitILogicalExpression(expression.getExpression()));
    }

    @Override
    public ILogicalExpression visitOrExpression(OrExpression expression) {
        List<ILogicalExpression> expressionList = expression.getExpressionList().stream()
            .map(this::visitILogicalExpression)
            .collect(Collectors.toList());
        return new OrExpression(expressionList);
    }

    @Override
    public ILogicalExpression visitRLikeExpression(RLikeExpression expression) {
        // The value must be a list or a primitive, since newValueExpression throws for anything
        // else.
        return new RLikeExpression(getMappingFieldList(expression),
            newValueExpression(expression.getValue()));
    }


    /**
     * get mapping field collections, currently the function is used to replace first field
     *
     * @param expression expression
     * @return target field
     */
    protected List<String> getMappingFieldList(FieldExpression expression) {
        List<String> splitFields = expression.getSplitFields();
        // A null or empty path maps to an empty list.
        if (CollectionUtils.isEmpty(splitFields)) {
            return Collections.emptyList();
        }
        // The path is copied first so that the set call below never changes the source
        // expression's list.
        List<String> result = new ArrayList<>(splitFields);
        // Only index 0 is looked up. With mapping {content: otherName}, ["content", "report1"]
        // becomes ["otherName", "report1"], while later segments stay as they are even if they
        // match a key.
        String firstSplitField = getFieldMapping()
            .getOrDefault(result.get(0), result.get(0));
        result.set(0, firstSplitField);
        return result;
    }

    //--------------------------------- value clone visit method----------------------------------

    public <V> IValueExpression<V> newValueExpression(IValueExpression<V> expression) {
        // Dispatches on the concrete value type. Any other type, including null or a function
        // value, falls through to the exception, and the casts are unchecked.
        if (expression instanceof ListValueExpr) {
            return (IValueExpression<V>) newListValueExpr((ListValueExpr) expression);
        } else if (expression instanceof BasePrimitiveValueExpr) {
            return (IValueExpression<V>) newBasePrimitiveValueExpr(
                (BasePrimitiveValueExpr) expression);
        }
        throw new IllegalArgumentException("expression type is not support");
    }

    public <V> ListValueExpr<BasePrimitiveValueExpr<V>> newListValueExpr(
        ListValueExpr<BasePrimitiveValueExpr<V>> expression) {
        // Each list element is copied one by one into a new list, so the new ListValueExpr does
        // not share that list with the source.
        List<BasePrimitiveValueExpr<V>> newValue = expression.getValue().stream()
            .map(this::newBasePrimitiveValueExpr)
            .collect(Collectors.toList());
        return new ListValueExpr<>(newValue);
    }


    public <V> BasePrimitiveValueExpr<V> newBasePrimitiveValueExpr(BasePrimitiveValueExpr<V> expression) {
        // Copying is delegated to the value's own copyBasePrimitiveValueExpr method.
        return expression.copyBasePrimitiveValueExpr();
    }

}
