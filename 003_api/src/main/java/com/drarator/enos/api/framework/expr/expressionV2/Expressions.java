/*
 * Builds filter expression trees from field paths and typed values through static factory methods,
 * so callers never construct the expression classes directly. Dotted field names are split on each
 * literal dot into a path list, and every comparison, existence, null, membership and pattern
 * factory has a twin that takes an already-split list instead. Values are wrapped in the value
 * expression type matching their Java type. The and, or and not methods combine existing
 * expressions after checking that each child is a logical expression. The overloads that take
 * function text and an implementation class instead assemble a query string and hand it to
 * ExpressionConvertVisitor.parse, then check that the parsed value is a function call and register
 * that function name with FunctionFactory before returning.
 */
package com.drarator.enos.api.framework.expr.expressionV2;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.ExistExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionFactory;
import com.drarator.enos.api.framework.expr.expressionV2.logical.InExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.IsNullExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.LikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.NotExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.OrExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.RLikeExpression;
import com.drarator.enos.api.framework.expr.expressionV2.value.BooleanValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.DoubleValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.LongValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.StringValueExpr;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Helper class for expressions
 */
public final class Expressions {

    /**
     * Regular expression for String.split: the backslash escapes the dot, which would otherwise
     * match any character. "a.b.c" yields the path ["a", "b", "c"] and "a..b" yields ["a", "",
     * "b"], while trailing dots add no segments because split drops trailing empty strings.
     */
    private static final String SPLIT_DOTTED = "\\.";

    /**
     * No instances; every member is static.
     */
    private Expressions() {}

    /**
     * Returns null rather than an empty conjunction when the collection is null or empty. Null
     * elements are dropped before the type check, so a collection holding only nulls still yields
     * an AndExpression with an empty child list. The parameter type is Collection<IExpression>, so
     * a collection declared with a narrower element type does not match and must be typed as
     * IExpression.
     */
    public static AndExpression and(Collection<IExpression> expressions) {
        if (CollectionUtils.isEmpty(expressions)) {
            return null;
        }
        // Children keep the collection's iteration order; a non-logical element aborts the whole
        // call with IllegalArgumentException from toLogicalExpression.
        List<ILogicalExpression> expressionList = expressions.stream().filter(Objects::nonNull)
            .map(Expressions::toLogicalExpression)
            .collect(Collectors.toList());
        return new AndExpression(expressionList);
    }

    /**
     * The instanceof guard makes a wrong child fail with a message naming the expression instead
     * of a bare ClassCastException. A null argument would also fail this test, but and and or
     * filter nulls out first and not checks for null before calling.
     */
    private static ILogicalExpression toLogicalExpression(IExpression expression) {
        if (! (expression instanceof ILogicalExpression)) {
            throw new IllegalArgumentException(
                "expression [" + expression + "] is not ILogicalExpression");
        }
        return (ILogicalExpression) expression;
    }

    /**
     * Varargs form: a null array or no arguments returns null; otherwise Arrays.asList wraps the
     * array and the collection overload does the filtering and checks, e.g. and(a, null, b) builds
     * an AndExpression of a and b.
     */
    public static AndExpression and(IExpression... expressions) {
        if (Objects.isNull(expressions) || expressions.length == 0) {
            return null;
        }
        return Expressions.and(Arrays.asList(expressions));
    }

    /**
     * Same contract as the varargs and, producing an OrExpression.
     */
    public static OrExpression or(IExpression... expressions) {
        if (Objects.isNull(expressions) || expressions.length == 0) {
            return null;
        }
        return Expressions.or(Arrays.asList(expressions));
    }

    /**
     * Mirrors the collection form of and: null for a null or empty collection, null elements
     * dropped, and each remaining element must be logical or IllegalArgumentException is thrown.
     */
    public static OrExpression or(Collection<IExpression> expressions) {
        if (CollectionUtils.isEmpty(expressions)) {
            return null;
        }
        List<ILogicalExpression> expressionList = expressions.stream().filter(Objects::nonNull)
            .map(Expressions::toLogicalExpression)
            .collect(Collectors.toList());
        return new OrExpression(expressionList);
    }

    /**
     * A null child returns null instead of being wrapped, so not(null) passes the absence through;
     * a non-logical child throws IllegalArgumentException.
     */
    public static NotExpression not(IExpression expression) {
        if (Objects.isNull(expression)) {
            return null;
        }
        return new NotExpression(toLogicalExpression(expression));
    }


    public static MathExpression eq(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.EQ, new StringValueExpr(value));
    }

    /**
     * The overload is picked by the value's static type: an int argument widens to this long form,
     * so eq("a", 5) yields a LongValueExpr rather than a DoubleValueExpr. A float argument widens
     * to the double form.
     */
    public static MathExpression eq(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.EQ, new LongValueExpr(value));
    }

    public static MathExpression eq(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.EQ, new DoubleValueExpr(value));
    }

    public static MathExpression eq(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.EQ, new BooleanValueExpr(value));
    }

    /**
     * ne maps to Operator.NEQ; the overloads from here through lte differ from eq only in the
     * operator constant passed.
     */
    public static MathExpression ne(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.NEQ, new StringValueExpr(value));
    }

    public static MathExpression ne(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.NEQ, new LongValueExpr(value));
    }

    public static MathExpression ne(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.NEQ, new DoubleValueExpr(value));
    }

    public static MathExpression ne(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.NEQ, new BooleanValueExpr(value));
    }

    public static MathExpression gt(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GT, new StringValueExpr(value));
    }

    public static MathExpression gt(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GT, new LongValueExpr(value));
    }

    public static MathExpression gt(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GT, new DoubleValueExpr(value));
    }

    /**
     * The boolean overloads of the ordering operators only assemble the expression; MathExpression
     * receives the operator and value as given.
     */
    public static MathExpression gt(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GT, new BooleanValueExpr(value));
    }

    public static MathExpression gte(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GTE, new StringValueExpr(value));
    }

    public static MathExpression gte(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GTE, new LongValueExpr(value));
    }

    public static MathExpression gte(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GTE, new DoubleValueExpr(value));
    }

    public static MathExpression gte(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.GTE, new BooleanValueExpr(value));
    }

    public static MathExpression lt(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LT, new StringValueExpr(value));
    }

    public static MathExpression lt(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LT, new LongValueExpr(value));
    }

    public static MathExpression lt(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LT, new DoubleValueExpr(value));
    }

    public static MathExpression lt(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LT, new BooleanValueExpr(value));
    }

    public static MathExpression lte(@NonNull String field, @NonNull String value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LTE, new StringValueExpr(value));
    }

    public static MathExpression lte(@NonNull String field, @NonNull long value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LTE, new LongValueExpr(value));
    }

    public static MathExpression lte(@NonNull String field, @NonNull double value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LTE, new DoubleValueExpr(value));
    }

    public static MathExpression lte(@NonNull String field, @NonNull boolean value) {
        return new MathExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            Operator.LTE, new BooleanValueExpr(value));
    }

    /**
     * Builds an existence test on the split path; no value is involved.
     */
    public static ExistExpression exist(@NonNull String field) {
        return new ExistExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)));
    }

    /**
     * Builds an {@code IN} expression for {@code field}.
     */
    public static InExpression in(@NonNull String field, @NonNull Collection valueList,
        @NonNull Class<?> valueClass) {
        // Dispatch uses exact Class equality, so only String, Long, Double and Boolean are
        // accepted. Integer.class or Number.class fall through to the IllegalArgumentException
        // even when the elements could be converted.
        if (valueClass.equals(String.class)) {
            // The raw Collection is passed to typed helpers unchecked. Element types are checked
            // only when the helper's stream maps them, where a mismatched element raises
            // ClassCastException.
            return inValueString(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
                valueList);
        }
        if (valueClass.equals(Long.class)) {
            // For Long.class the elements only need to be Numbers: [1, 2.9] becomes 1 and 2,
            // because Number.longValue truncates the fraction.
            return inValueLong(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
                valueList);
        }
        if (valueClass.equals(Double.class)) {
            // For Double.class each Number is converted with doubleValue, so [1, 2L] becomes 1.0
            // and 2.0.
            return inValueDouble(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
                valueList);
        }
        if (valueClass.equals(Boolean.class)) {
            return inValueBoolean(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
                valueList);
        }
        throw new IllegalArgumentException("InExpression do not support class [" + valueClass
            + "] in Expressions.in(String field, Collection valueList, Class<?> valueClass)");
    }

    /**
     * Wraps each string in a StringValueExpr in collection order; an empty collection gives an
     * InExpression with an empty ListValueExpr.
     */
    private static InExpression inValueString(@NonNull List<String> splitFields,
        @NonNull Collection<String> valueList) {
        List<StringValueExpr> valueExprList = valueList.stream().map(StringValueExpr::new)
            .collect(Collectors.toList());
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    private static InExpression inValueLong(@NonNull List<String> splitFields,
        @NonNull Collection<Number> valueList) {
        // longValue runs before wrapping, so a null element throws NullPointerException and a
        // Double of 3.7 becomes 3.
        List<LongValueExpr> valueExprList = valueList.stream().map(Number::longValue)
            .map(LongValueExpr::new).collect(Collectors.toList());
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    private static InExpression inValueDouble(@NonNull List<String> splitFields,
        @NonNull Collection<Number> valueList) {
        // A Long above 2^53 can lose low digits in doubleValue, e.g. 9007199254740993 becomes
        // 9007199254740992.0.
        List<DoubleValueExpr> valueExprList = valueList.stream().map(Number::doubleValue)
            .map(DoubleValueExpr::new).collect(Collectors.toList());
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    private static InExpression inValueBoolean(@NonNull List<String> splitFields,
        @NonNull Collection<Boolean> valueList) {
        // Each Boolean is wrapped as given, in collection order.
        List<BooleanValueExpr> valueExprList = valueList.stream().map(BooleanValueExpr::new)
            .collect(Collectors.toList());
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    /**
     * The varargs form builds the value list directly, without the Class dispatch, and a call with
     * no values gives an InExpression over an empty list. A call whose third argument is a Class
     * resolves to the function overload further down instead.
     */
    public static InExpression in(@NonNull String field, @NonNull String... valueList) {
        List<StringValueExpr> valueExprList = Lists.newArrayList();
        for (String value : valueList) {
            valueExprList.add(new StringValueExpr(value));
        }
        return new InExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new ListValueExpr(valueExprList));
    }

    /**
     * Primitive long varargs; int arguments widen one by one, so in("a", 1, 2) lands here with
     * values 1 and 2.
     */
    public static InExpression in(@NonNull String field, @NonNull long... valueList) {
        List<LongValueExpr> valueExprList = Lists.newArrayList();
        for (long value : valueList) {
            valueExprList.add(new LongValueExpr(value));
        }
        return new InExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new ListValueExpr(valueExprList));
    }

    public static InExpression in(@NonNull String field, @NonNull double... valueList) {
        List<DoubleValueExpr> valueExprList = Lists.newArrayList();
        for (double value : valueList) {
            valueExprList.add(new DoubleValueExpr(value));
        }
        return new InExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new ListValueExpr(valueExprList));
    }

    public static InExpression in(@NonNull String field, @NonNull boolean... valueList) {
        List<BooleanValueExpr> valueExprList = Lists.newArrayList();
        for (boolean value : valueList) {
            valueExprList.add(new BooleanValueExpr(value));
        }
        return new InExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new ListValueExpr(valueExprList));
    }

    /**
     * The boolean passed to IsNullExpression selects the test: true here for the is-null check,
     * false in isNotNull for its negation.
     */
    public static IsNullExpression isNull(@NonNull String field) {
        return new IsNullExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            true);
    }

    public static IsNullExpression isNotNull(@NonNull String field) {
        return new IsNullExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            false);
    }

    /**
     * The pattern is stored as a StringValueExpr unchanged; this factory adds no escaping or
     * wildcard handling.
     */
    public static LikeExpression like(@NonNull String field, @NonNull String value) {
        return new LikeExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new StringValueExpr(value));
    }

    /**
     * Same as like but builds an RLikeExpression, again passing the pattern through unchanged.
     */
    public static RLikeExpression rlike(@NonNull String field, @NonNull String value) {
        return new RLikeExpression(Arrays.asList(field.split(Expressions.SPLIT_DOTTED)),
            new StringValueExpr(value));
    }





    /**
     * From here on each factory takes a path that is already split and hands the list to the
     * expression without splitting. A segment may therefore contain a dot: ["a.b", "c"] stays two
     * segments, whereas the string form "a.b.c" would give three.
     */
    public static MathExpression eq(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.EQ, new StringValueExpr(value));
    }

    public static MathExpression eq(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.EQ, new LongValueExpr(value));
    }

    public static MathExpression eq(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.EQ, new DoubleValueExpr(value));
    }

    public static MathExpression eq(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.EQ, new BooleanValueExpr(value));
    }

    public static MathExpression ne(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.NEQ, new StringValueExpr(value));
    }

    public static MathExpression ne(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.NEQ, new LongValueExpr(value));
    }

    public static MathExpression ne(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.NEQ, new DoubleValueExpr(value));
    }

    public static MathExpression ne(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.NEQ, new BooleanValueExpr(value));
    }

    public static MathExpression gt(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.GT, new StringValueExpr(value));
    }

    public static MathExpression gt(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.GT, new LongValueExpr(value));
    }

    public static MathExpression gt(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.GT, new DoubleValueExpr(value));
    }

    public static MathExpression gt(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.GT, new BooleanValueExpr(value));
    }

    public static MathExpression gte(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.GTE, new StringValueExpr(value));
    }

    public static MathExpression gte(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.GTE, new LongValueExpr(value));
    }

    public static MathExpression gte(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.GTE, new DoubleValueExpr(value));
    }

    public static MathExpression gte(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.GTE, new BooleanValueExpr(value));
    }

    public static MathExpression lt(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.LT, new StringValueExpr(value));
    }

    public static MathExpression lt(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.LT, new LongValueExpr(value));
    }

    public static MathExpression lt(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.LT, new DoubleValueExpr(value));
    }

    public static MathExpression lt(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.LT, new BooleanValueExpr(value));
    }

    public static MathExpression lte(@NonNull List<String> splitFields, @NonNull String value) {
        return new MathExpression(splitFields, Operator.LTE, new StringValueExpr(value));
    }

    public static MathExpression lte(@NonNull List<String> splitFields, @NonNull long value) {
        return new MathExpression(splitFields, Operator.LTE, new LongValueExpr(value));
    }

    public static MathExpression lte(@NonNull List<String> splitFields, @NonNull double value) {
        return new MathExpression(splitFields, Operator.LTE, new DoubleValueExpr(value));
    }

    public static MathExpression lte(@NonNull List<String> splitFields, @NonNull boolean value) {
        return new MathExpression(splitFields, Operator.LTE, new BooleanValueExpr(value));
    }

    /**
     * Existence test on a caller-supplied path list.
     */
    public static ExistExpression exist(@NonNull List<String> splitFields) {
        return new ExistExpression(splitFields);
    }

    /**
     * Same exact-class dispatch as the dotted-string form of in, minus the split; elements are
     * still checked only as the helper maps them.
     */
    public static InExpression in(@NonNull List<String> splitFields, @NonNull Collection valueList,
        @NonNull Class<?> valueClass) {
        if (valueClass.equals(String.class)) {
            return inValueString(splitFields, valueList);
        }
        if (valueClass.equals(Long.class)) {
            return inValueLong(splitFields,  valueList);
        }
        if (valueClass.equals(Double.class)) {
            return inValueDouble(splitFields, valueList);
        }
        if (valueClass.equals(Boolean.class)) {
            return inValueBoolean(splitFields, valueList);
        }
        throw new IllegalArgumentException("InExpression do not support class [" + valueClass
            + "] in Expressions.in(List<String> splitFields, Collection valueList, Class<?> valueClass)");
    }

    /**
     * Varargs values against a pre-split path; empty varargs give an empty value list.
     */
    public static InExpression in(@NonNull List<String> splitFields, @NonNull String... valueList) {
        List<StringValueExpr> valueExprList = Lists.newArrayList();
        for (String value : valueList) {
            valueExprList.add(new StringValueExpr(value));
        }
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    public static InExpression in(@NonNull List<String> splitFields, @NonNull long... valueList) {
        List<LongValueExpr> valueExprList = Lists.newArrayList();
        for (long value : valueList) {
            valueExprList.add(new LongValueExpr(value));
        }
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    public static InExpression in(@NonNull List<String> splitFields, @NonNull double... valueList) {
        List<DoubleValueExpr> valueExprList = Lists.newArrayList();
        for (double value : valueList) {
            valueExprList.add(new DoubleValueExpr(value));
        }
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    public static InExpression in(@NonNull List<String> splitFields, @NonNull boolean... valueList) {
        List<BooleanValueExpr> valueExprList = Lists.newArrayList();
        for (boolean value : valueList) {
            valueExprList.add(new BooleanValueExpr(value));
        }
        return new InExpression(splitFields, new ListValueExpr(valueExprList));
    }

    /**
     * true selects the is-null test and false the not-null test, as in the string forms.
     */
    public static IsNullExpression isNull(@NonNull List<String> splitFields) {
        return new IsNullExpression(splitFields, true);
    }

    public static IsNullExpression isNotNull(@NonNull List<String> splitFields) {
        return new IsNullExpression(splitFields, false);
    }

    public static LikeExpression like(@NonNull List<String> splitFields, @NonNull String value) {
        return new LikeExpression(splitFields, new StringValueExpr(value));
    }

    public static RLikeExpression rlike(@NonNull List<String> splitFields, @NonNull String value) {
        return new RLikeExpression(splitFields, new StringValueExpr(value));
    }



    /**
     * The three-argument overloads take a function call written as query text instead of a literal
     * value. eq("a", "x") compares with the string x, while eq("a", "f(x)", Impl.class) parses
     * f(x) as a function. The field is not split here; the whole text goes through the parser.
     */
    public static MathExpression eq(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.EQ, valueFunc, implClass);

    }

    public static MathExpression ne(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.NEQ, valueFunc, implClass);
    }

    public static MathExpression gt(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.GT, valueFunc, implClass);
    }
    public static MathExpression gte(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.GTE, valueFunc, implClass);
    }
    public static MathExpression lt(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.LT, valueFunc, implClass);
    }
    public static MathExpression lte(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        return getFuncExpr(field, Operator.LTE, valueFunc, implClass);
    }

    /**
     * Builds text such as "a.b in f(x)" and parses it. The cast assumes the parser returns an
     * InExpression for this text; any other type raises ClassCastException.
     */
    public static InExpression in(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        String fql = field + " " + "in " + valueFunc;
        InExpression expression = (InExpression) ExpressionConvertVisitor.parse(fql);
        // A parsed value that is not a function call is rejected with IllegalArgumentException,
        // and registration happens only after this check passes.
        if (!(expression.getValueList() instanceof FunctionExpression)) {
            throw new IllegalArgumentException("valueFunc: " + valueFunc + " is not a function");
        }
        // Registers implClass under the function name the parser extracted, so the name comes from
        // valueFunc's text, not from implClass.
        FunctionFactory.registerFunc(((FunctionExpression) expression.getValueList()).getName(), implClass);
        return expression;
    }

    /**
     * Same parse, check and register sequence as in, using the keyword like and a single value in
     * place of a value list.
     */
    public static LikeExpression like(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        String fql = field + " " + "like " + valueFunc;
        LikeExpression expression = (LikeExpression) ExpressionConvertVisitor.parse(fql);
        if (!(expression.getValue() instanceof FunctionExpression)) {
            throw new IllegalArgumentException("valueFunc: " + valueFunc + " is not a function");
        }
        FunctionFactory.registerFunc(((FunctionExpression) expression.getValue()).getName(), implClass);
        return expression;
    }

    /**
     * Same sequence with the keyword rlike, producing an RLikeExpression.
     */
    public static RLikeExpression rlike(@NonNull String field, @NonNull String valueFunc,  Class<?> implClass) {
        String fql = field + " " + "rlike " + valueFunc;
        RLikeExpression expression = (RLikeExpression) ExpressionConvertVisitor.parse(fql);
        if (!(expression.getValue() instanceof FunctionExpression)) {
            throw new IllegalArgumentException("valueFunc: " + valueFunc + " is not a function");
        }
        FunctionFactory.registerFunc(((FunctionExpression) expression.getValue()).getName(), implClass);
        return expression;
    }

    /**
     * Shared by the six comparison function overloads. The operator's literal is placed between
     * field and valueFunc with single spaces, so field "a.b", Operator.GT and "f(x)" yield "a.b",
     * the GT literal and "f(x)" joined by spaces. The parse result must be a MathExpression, or
     * the cast throws ClassCastException.
     */
    private static MathExpression getFuncExpr(String field, Operator operator, String valueFunc, Class<?> implClass){
        String fql = field + " " + operator.getLiteral() + " " + valueFunc;
        MathExpression expression = (MathExpression) ExpressionConvertVisitor.parse(fql);
        // Rejects a literal value with IllegalArgumentException before anything is registered.
        if (!(expression.getValue() instanceof FunctionExpression)) {
            throw new IllegalArgumentException("valueFunc: " + valueFunc + " is not a function");
        }
        // Registration runs on every successful call, so building the same filter twice passes the
        // same name and class to FunctionFactory again.
        FunctionFactory.registerFunc(((FunctionExpression) expression.getValue()).getName(), implClass);
        return expression;
    }
}
