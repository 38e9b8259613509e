/*
 * Converts a tree of old-style FQL expressions into the expressionV2 model by walking it as a
 * visitor. parse builds a fresh visitor and hands the root to visitIFQLExpression. Each visit
 * method recurses into its children through that same entry point and wraps the results in the
 * matching new node. Dotted field names become path lists, binary and list AND/OR nodes become
 * AndExpression or OrExpression, and constants become the matching value expressions.
 */
package com.drarator.enos.api.framework.expr.expressionV2.util;

import com.drarator.enos.api.framework.expr.ExpressionBaseVisitor;
import com.drarator.enos.api.framework.expr.IFQLExpression;
import com.drarator.enos.api.framework.expr.constant.FQLBooleanValue;
import com.drarator.enos.api.framework.expr.constant.FQLDoubleValue;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.constant.FQLListValue;
import com.drarator.enos.api.framework.expr.constant.FQLLocalTimeValue;
import com.drarator.enos.api.framework.expr.constant.FQLLongValue;
import com.drarator.enos.api.framework.expr.constant.FQLStringValue;
import com.drarator.enos.api.framework.expr.constant.FQLUTCTimeValue;
import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expression.FQLInExpr;
import com.drarator.enos.api.framework.expr.expression.FQLIsNullExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLikeExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalExpr;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalListExpr;
import com.drarator.enos.api.framework.expr.expression.FQLMathExpr;
import com.drarator.enos.api.framework.expr.expression.FQLRLikeExpression;
import com.drarator.enos.api.framework.expr.expression.FQLUnaryExpr;
import com.drarator.enos.api.framework.expr.expression.FqlExistExpr;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.ExistExpression;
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
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

public class OldFQLToNewFQLVisitor extends ExpressionBaseVisitor<IExpression> {

    /**
     * A regex, not a literal: String.split treats an unescaped dot as any character, which would
     * turn every field into an empty array.
     */
    private static final String FIELD_SEPARATOR = "\\.";

    /**
     * Creates a new visitor on each call; the class has no instance state, so conversions share
     * nothing.
     */
    public static IExpression parse(IFQLExpression expression) {
        OldFQLToNewFQLVisitor visitor = new OldFQLToNewFQLVisitor();
        return visitor.visitIFQLExpression(expression);
    }

    /**
     * Every child conversion in this class goes through this override, so changing it changes
     * every recursive step; as written it only defers to the base class dispatch.
     */
    @Override
    public IExpression visitIFQLExpression(IFQLExpression expression) {
        return super.visitIFQLExpression(expression);
    }

    @Override
    public IExpression visitInExpression(FQLInExpr oldExpr) {
        // The values child must convert to an IValueExpression, such as a list value; any other
        // result fails the cast with a ClassCastException.
        return new InExpression(split(oldExpr.getField()),
                (IValueExpression) visitIFQLExpression(oldExpr.getValues()));
    }

    @Override
    public IExpression visitFQLIsNullExpr(FQLIsNullExpr oldExpr) {
        return new IsNullExpression(split(oldExpr.getField()), oldExpr.getIsNull());
    }

    @Override
    public IExpression visitFQLLikeExpr(FQLLikeExpr oldExpr) {
        return new LikeExpression(split(oldExpr.getField()), new StringValueExpr(oldExpr.getValue()));
    }

    @Override
    public IExpression visitFQLExistExpr(FqlExistExpr oldExpr) {
        return new ExistExpression(split(oldExpr.getField()));
    }

    @Override
    public IExpression visitFQLLogicalExpr(FQLLogicalExpr oldExpr) {
        // Both sides must convert to logical nodes; a constant on either side fails the cast.
        ILogicalExpression leftExpr = (ILogicalExpression) visitIFQLExpression(oldExpr.getLeftExpr());
        ILogicalExpression rightExpr = (ILogicalExpression) visitIFQLExpression(oldExpr.getRightExpr());
        List<ILogicalExpression> listExpr = Lists.newArrayList(leftExpr, rightExpr);
        // Only AND maps to AndExpression; any other operator produces an OrExpression.
        return oldExpr.getExprOp() == FQLKeyWord.BinaryOperator.AND ?
                new AndExpression(listExpr) : new OrExpression(listExpr);
    }

    @Override
    public IExpression visitFQLLogicalListExpr(FQLLogicalListExpr oldExpr) {
        // Converts members in list order; an empty list yields an And or Or node with no children.
        List<ILogicalExpression> listExpr = oldExpr.getList().stream()
                .map(expr -> (ILogicalExpression) visitIFQLExpression(expr))
                .collect(Collectors.toList());
        return oldExpr.getExprOp() == FQLKeyWord.BinaryOperator.AND ?
                new AndExpression(listExpr) : new OrExpression(listExpr);
    }

    @Override
    public IExpression visitFQLMathExpr(FQLMathExpr oldExpr) {
        // The operator passes through unchanged; only the right-hand value is converted.
        return new MathExpression(split(oldExpr.getField()), oldExpr.getOp(), (IValueExpression) visitIFQLExpression(oldExpr.getValue()));
    }


    @Override
    public IExpression visitFQLRLikeExpression(FQLRLikeExpression oldExpr) {
        return new RLikeExpression(split(oldExpr.getField()), new StringValueExpr(oldExpr.getValue()));
    }

    @Override
    public IExpression visitFQLUnaryExpr(FQLUnaryExpr oldExpr) {
        // Accepts not, NOT, Not and ! alike; any other operator, including null, reaches the
        // exception below.
        if ("not".equalsIgnoreCase(oldExpr.getOp()) || "!".equalsIgnoreCase(oldExpr.getOp())) {
            return new NotExpression((ILogicalExpression) visitIFQLExpression(oldExpr.getExpr()));
        }
        throw new FQLGrammarException("FQLUnaryExpr do not support op: " + oldExpr.getOp());
    }

    @Override
    public IExpression visitFQLLongValue(FQLLongValue oldExpr) {
        return new LongValueExpr(Long.valueOf(oldExpr.getValue()));
    }

    @Override
    public IExpression visitFQLBooleanValue(FQLBooleanValue oldExpr) {
        return new BooleanValueExpr(oldExpr.getValue());
    }

    @Override
    public IExpression visitFQLDoubleValue(FQLDoubleValue oldExpr) {
        return new DoubleValueExpr(Double.valueOf(oldExpr.getValue()));
    }

    /**
     * Each list element must convert to a BasePrimitiveValueExpr, so a nested list or a logical
     * node inside the list fails the cast.
     */
    @Override
    public IExpression visitFQLListValue(FQLListValue oldExpr) {
        //TODO ListValue中可能存在各种类型的值，需要特殊处理
        List<BasePrimitiveValueExpr> values = oldExpr.getList()
                .stream()
                .map(expr -> (BasePrimitiveValueExpr) visitIFQLExpression(expr))
                .collect(Collectors.toList());
        return new ListValueExpr<>(values);
    }

    @Override
    public IExpression visitFQLLocalTimeValue(FQLLocalTimeValue oldExpr) {
        return new LocalTimeValueExpr(oldExpr.getLocalTime(), oldExpr.getLocalDate());
    }

    @Override
    public IExpression visitFQLStringValue(FQLStringValue oldExpr) {
        return new StringValueExpr(oldExpr.getValue());
    }

    @Override
    public IExpression visitFQLUTCTimeValue(FQLUTCTimeValue oldExpr) {
        long time = oldExpr.getTimestamp();
        // Keeps the raw milliseconds next to a second-precision UTC string, e.g. 1500 becomes
        // "1970-01-01T00:00:01Z" with 1500 kept, so the sub-second part survives only in the
        // number.
        return new UTCTimeValueExpr(toUTC(time), time);
    }

    /**
     * Splits on each dot, e.g. "device.attr.temp" gives [device, attr, temp]; trailing empty
     * segments are dropped ("a.b." gives [a, b]), the list is fixed-size, and a null field throws
     * NullPointerException.
     */
    private List<String> split(String field) {
        return Arrays.asList(field.split(FIELD_SEPARATOR));
    }

    private String toUTC(long time) {
        Date date = new Date(time);
        // A new SimpleDateFormat is built per call because that class holds mutable state and is
        // not thread-safe when shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Without this the formatter would use the JVM default zone, and the literal 'Z' suffix
        // would then mislabel the time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
}
