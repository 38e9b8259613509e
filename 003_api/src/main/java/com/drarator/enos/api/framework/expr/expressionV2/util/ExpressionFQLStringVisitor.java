/*
 * Renders a logical expression tree as an FQL text string. The static parse method accepts only an
 * ILogicalExpression root, creates a new visitor for each call, and walks the tree through
 * visitILogicalExpression, which reaches the per-type visit methods below. And/Or nodes wrap their
 * joined children in parentheses. Field conditions render their path through getFQLField and their
 * values through visitPrimitiveValue or getListString. After the walk, parse removes one outer
 * parenthesis pair from the result. The visitor keeps no state between calls, so results depend
 * only on the tree.
 */
package com.drarator.enos.api.framework.expr.expressionV2.util;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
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
import com.drarator.enos.api.framework.expr.expressionV2.value.BasePrimitiveValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.StringValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * put type of expression to string
 */
public class ExpressionFQLStringVisitor implements IExpressionVisitor<String> {

    // all symbol or notation
    private static final String REVERSE_QUOTE = "`";
    private static final String SPLIT_DOTTED = "\\.";
    private static final String DOTTED = ".";
    private static final String SINGLE_QUOTA = "'";
    private static final String LEFT_PARENTHESIS = "(";
    private static final String RIGHT_PARENTHESIS = ")";
    private static final String AND_SYMBOL = " && ";
    private static final String OR_SYMBOL = " || ";
    private static final String COMMA = ", ";

    /**
     * put expression to fql
     *
     * @param expression expression
     * @return fql string
     */
    public static String parse(IExpression expression) {
        // A null input yields null rather than an empty string, so callers can tell "no
        // expression" apart from a rendered one.
        if (expression == null) {
            return null;
        }

        String result = "";
        if (expression instanceof ILogicalExpression) {
            ExpressionFQLStringVisitor visitor = new ExpressionFQLStringVisitor();
            ILogicalExpression logicalExpression = (ILogicalExpression) expression;
            // Nested And/Or nodes return parenthesised text, so a root And renders as "(a = 1 && b
            // = 2)" and the next step trims it to "a = 1 && b = 2".
            result = visitor.visitILogicalExpression(logicalExpression);
            // clear extra parenthesis
            result = result.length() >= 2 && result.charAt(0) == '(' && result.charAt(result.length() - 1) == ')' ?
                result.substring(1, result.length() - 1) : result;
        } else {
            // Value expressions and any other non-logical roots cannot stand alone as a condition,
            // so they are rejected instead of rendered.
            throw new FQLGrammarException("expression must be instance of ILogicalExpression, expression : " + expression);
        }
        return result;
    }


    @Override
    public String visitAndExpression(AndExpression expression) {
        List<ILogicalExpression> expressionList = expression.getExpressionList();
        if (CollectionUtils.isEmpty(expressionList)) {
            // String concatenation turns a null list into "null" and an empty list into "[]".
            return expressionList+"";
        }

        String joined = expressionList.stream().map(this::visitILogicalExpression)
            .collect(Collectors.joining(AND_SYMBOL));
        // The parentheses keep operator grouping when this result is nested inside an Or or a Not,
        // e.g. "(a || b) && c" stays distinct from "a || b && c".
        return joined.length()>0?  LEFT_PARENTHESIS + joined + RIGHT_PARENTHESIS:"";
    }

    @Override
    public String visitExistExpression(ExistExpression expression) {
        // A path of ["content", "a.b"] renders as "exists ( content.`a.b` )".
        return "exists ( " + getFQLField(expression.getSplitFields()) + " )";
    }

    @Override
    public String visitFunctionExpression(FunctionExpression expression) {
        String argsString = "";
        if (CollectionUtils.isNotEmpty(expression.getArgs())) {
            argsString = expression.getArgs().stream().map(arg -> {
                if (arg instanceof ListValueExpr) {
                    // List arguments get an "Array" prefix on the parenthesised list, so [1, 2]
                    // becomes "Array(1, 2)".
                    return "Array" + getListString(visitListValue((ListValueExpr) arg));
                }
                if (arg instanceof BasePrimitiveValueExpr) {
                    // Concatenating with "" turns a non-string primitive, such as a number, into
                    // its text; strings arrive already quoted.
                    return visitPrimitiveValue((BasePrimitiveValueExpr) arg)+ "";
                }
                if (arg == null){
                    return "null";
                }
                // Only list, primitive and null arguments are allowed; any other type, such as a
                // nested function, stops rendering with an exception.
                throw new FQLGrammarException("function expression do not support "+ arg.getClass() + ", " + " expression : " + expression);
            }).collect(Collectors.joining(COMMA));
        }
        // Arguments are joined with ", ", so name "f" with args 'x' and 3 gives "f('x', 3)".
        return expression.getName() + LEFT_PARENTHESIS + argsString + RIGHT_PARENTHESIS;
    }

    @Override
    public String visitInExpression(InExpression expression) {
        String field = getFQLField(expression.getSplitFields());
        IValueExpression values = expression.getValueList();
        if (values instanceof ListValueExpr) {
            // A list value renders as "field in ('a', 'b')", with each element formatted by
            // visitListValue before joining.
            return field + " in " + getListString(visitListValue((ListValueExpr) values));
        }
        if (values instanceof FunctionExpression) {
            // A function value renders through the same path as a function condition, e.g. "field
            // in f('x')".
            return field + " in " + visitValueFunction((FunctionExpression) values);
        }
        // Any other value type on the right of "in" is rejected with an exception.
        throw new FQLGrammarException("expression parameter error, expression : " + expression);
    }

    @Override
    public String visitIsNullExpression(IsNullExpression expression) {
        String field = getFQLField(expression.getSplitFields());
        // The flag chooses the text, so false gives "field is not null".
        return expression.isNull() ? field + " is null" : field + " is not null";
    }

    @Override
    public String visitLikeExpression(LikeExpression expression) {
        String field = getFQLField(expression.getSplitFields());
        IValueExpression value = expression.getValue();
        // The pattern must be a string literal or a function call; numbers and lists are refused.
        if (!(value instanceof StringValueExpr) && !(value instanceof FunctionExpression)) {
            throw new FQLGrammarException("expression parameter error, expression : " + expression);
        }
        return field + " like " + visitIValueExpression(value);
    }

    @Override
    public String visitMathExpression(MathExpression expression) {
        String field = getFQLField(expression.getSplitFields());
        // The operator text comes from the op's literal, so ">=" with value 5 gives "field >= 5".
        String op = expression.getOp().getLiteral();
        IValueExpression value = expression.getValue();
        if (!(value instanceof BasePrimitiveValueExpr) && !(value instanceof FunctionExpression)) {
            throw new FQLGrammarException("expression parameter error, expression : " + expression);
        }
        return field + " " + op + " " + visitIValueExpression(value);
    }

    @Override
    public String visitNotExpression(NotExpression expression) {
        if (Objects.isNull(expression.getExpression())) {
            // A missing inner expression renders as "! null" instead of recursing.
            return "! " + expression.getExpression();
        }

        return "! " + visitILogicalExpression(expression.getExpression());
    }

    @Override
    public String visitOrExpression(OrExpression expression) {
        List<ILogicalExpression> expressionList = expression.getExpressionList();
        // This check does the same job as the CollectionUtils.isEmpty check in visitAndExpression,
        // so an empty Or also renders as "[]" and a null one as "null".
        if (Objects.isNull(expressionList) || expressionList.size() == 0) {
            return expressionList+"";
        }
        String joined = expressionList.stream()
            .map(this::visitILogicalExpression)
            .collect(Collectors.joining(OR_SYMBOL));
        return joined.length()>0?   LEFT_PARENTHESIS + joined + RIGHT_PARENTHESIS:"";
    }

    @Override
    public String visitRLikeExpression(RLikeExpression expression) {
        String field = getFQLField(expression.getSplitFields());
        IValueExpression value = expression.getValue();
        if (!(value instanceof StringValueExpr) && !(value instanceof FunctionExpression)) {
            // Same check as like: only a string literal or a function may follow "rlike".
            throw new FQLGrammarException("expression parameter error, expression : " + expression);
        }
        return field + " rlike " + visitIValueExpression(value);
    }

    @Override
    public String visitValueFunction(FunctionExpression expression) {
        // A function used as a value renders exactly like a function condition, as name(args).
        return visitILogicalExpression(expression);
    }

    @Override
    public Object visitPrimitiveValue(BasePrimitiveValueExpr expression) {
        // Only StringValueExpr values are escaped. For example, it's becomes it\'s, and the next
        // step returns 'it\'s'.
        Object result = expression instanceof StringValueExpr ?
            FQLConvertUtil.escapeFQL(((StringValueExpr) expression).getValue()) : expression.getValue();

        // Any String result is wrapped in single quotes; other values stay as objects and become
        // text later when concatenated.
        return result instanceof String ? SINGLE_QUOTA + result + SINGLE_QUOTA : result;
    }

    /**
     *
     * @param splitField fields of expression
     * @return string of field
     */
    private String getFQLField(List<String> splitField) {
        // An empty or null path returns null, which then appears as "null" wherever the caller
        // concatenates it.
        if (CollectionUtils.isEmpty(splitField)) {
            return null;
        }
        Function< String, String> mapper = field -> {
            // A segment that itself contains a dot is backtick-quoted so it is not read as two
            // path levels; ["content", "a.b"] gives content.`a.b`.
            if (StringUtils.isNotEmpty(field) && field.contains(DOTTED)) {
                return REVERSE_QUOTE+field+REVERSE_QUOTE;
            }
            return field;
        };
            return splitField.stream().map(mapper).collect(Collectors.joining(DOTTED));
    }

    // list of value to string
    private String getListString(List<Object> values) {
        // Returns null for an empty list, so callers concatenating the result see "null".
        if (CollectionUtils.isEmpty(values)) {
            return null;
        }
        return LEFT_PARENTHESIS
            + values.stream().map(Object::toString).collect(Collectors.joining(COMMA))
            + RIGHT_PARENTHESIS;
    }
}
