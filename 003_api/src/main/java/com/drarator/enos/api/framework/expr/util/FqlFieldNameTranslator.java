/*
 * Rewrites field names throughout an FQL expression tree using a FieldMapper and returns the
 * rewritten tree. And, Or and Not nodes are changed in place: each child is dispatched through
 * visitILogicalExpression and the result replaces the original child. Exist, in, is-null, like,
 * rlike and math nodes are rebuilt as new objects whose field is the mapped dotted name split into
 * path segments. Function nodes pass through as they are. With a mapper built to throw on unknown
 * fields, one unmapped field makes the whole traversal throw.
 */
package com.drarator.enos.api.framework.expr.util;

import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.ExistExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.InExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.IsNullExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.LikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.NotExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.OrExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.RLikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The only state is the mapper, so one instance can translate many trees. And, Or and Not inputs
 * are mutated, so a caller that still needs the original tree must not pass it in.
 */
public class FqlFieldNameTranslator implements IExpressionVisitor<IExpression> {

    private final FieldMapper mapper;

    public FqlFieldNameTranslator(FieldMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public IExpression visitAndExpression(AndExpression expression) {
        // Each child is translated and cast back to ILogicalExpression. The new list then replaces
        // the old one, so the same AndExpression object is returned with new children.
        List<ILogicalExpression> expressionList = expression.getExpressionList().stream()
                .map(expr -> (ILogicalExpression) visitILogicalExpression(expr))
                .collect(Collectors.toList());

        expression.setExpressionList(expressionList);
        return expression;
    }

    @Override
    public IExpression visitExistExpression(ExistExpression expression) {
        // map returns the mapped name. When no mapping exists and throwIfNoMapping is false, it
        // returns the original name; when throwIfNoMapping is true, it throws instead.
        String mappedName = mapper.map(expression.getFieldString());
        if(mappedName != null) {
            ExistExpression existExpression = new ExistExpression();
            // The separator is escaped because String.split takes a regex, where an unescaped '.'
            // would match any character; e.g. "a.b.c" becomes [a, b, c].
            existExpression.setField(Arrays.asList(mappedName.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return existExpression;
        }else {
            return expression;
        }
    }

    @Override
    public IExpression visitFunctionExpression(FunctionExpression expression) {
        // Function expressions are returned untouched, with no field mapping applied.
        return expression;
    }

    @Override
    public IExpression visitInExpression(InExpression expression) {
        String mappedField = mapper.map(expression.getFieldString());
        if(mappedField != null) {
            // The value list is carried over from the source expression; only the field path
            // changes.
            InExpression inExpression = new InExpression(expression.getValueList());
            inExpression.setField(Arrays.asList(mappedField.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return inExpression;
        }else {
            return expression;
        }
    }

    @Override
    public IExpression visitIsNullExpression(IsNullExpression expression) {
        String mappedName = mapper.map(expression.getFieldString());
        if(mappedName != null) {
            // The isNull flag is kept, so IS NULL and IS NOT NULL keep their meaning after
            // renaming.
            IsNullExpression isNullExpression = new IsNullExpression(expression.isNull());
            isNullExpression.setField(Arrays.asList(mappedName.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return isNullExpression;
        }else {
            return expression;
        }
    }

    @Override
    public IExpression visitLikeExpression(LikeExpression expression) {
        String mappedName = mapper.map(expression.getFieldString());
        if(mappedName != null) {
            LikeExpression likeExpression = new LikeExpression(expression.getValue());
            likeExpression.setField(Arrays.asList(mappedName.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return likeExpression;
        }else {
            return expression;
        }
    }

    @Override
    public IExpression visitMathExpression(MathExpression expression) {
        String mappedField = mapper.map(expression.getFieldString());
        if(mappedField != null) {
            // Operator and value are copied. E.g. with mappings {x -> y}, field "x.a" has no
            // direct mapping, so the prefix "x" maps to "y" and ".a" is appended, giving "y.a",
            // split to [y, a].
            MathExpression mathExpression = new MathExpression(expression.getOp(), expression.getValue());
            mathExpression.setField(Arrays.asList(mappedField.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return mathExpression;
        }else {
            return expression;
        }
    }

    @Override
    public IExpression visitNotExpression(NotExpression expression) {
        // Only the inner expression is translated; the negation wrapper itself is reused.
        ILogicalExpression expr = (ILogicalExpression) visitILogicalExpression(expression.getExpression());
        expression.setExpression(expr);
        return expression;
    }

    @Override
    public IExpression visitOrExpression(OrExpression expression) {
        List<ILogicalExpression> expressionList = expression.getExpressionList().stream()
                .map(expr -> (ILogicalExpression) visitILogicalExpression(expr))
                .collect(Collectors.toList());

        // This is the same in-place child replacement as for And, so the original OrExpression is
        // returned.
        expression.setExpressionList(expressionList);
        return expression;
    }

    @Override
    public IExpression visitRLikeExpression(RLikeExpression expression) {
        String mappedName = mapper.map(expression.getFieldString());
        if(mappedName != null) {
            // The pattern value is reused unchanged; only the field path is rewritten.
            RLikeExpression rLikeExpression = new RLikeExpression(expression.getValue());
            rLikeExpression.setField(Arrays.asList(mappedName.split("\\" + FieldMapper.FIELD_SEPARATOR)));
            return rLikeExpression;
        }else {
            return expression;
        }
    }
}
