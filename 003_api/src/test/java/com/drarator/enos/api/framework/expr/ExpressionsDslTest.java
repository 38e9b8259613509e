/*
 * Checks that the static builders of Expressions produce the same tree the V2 parser gives for the
 * FQL text, and that this tree prints back as that text. assertBuilds makes both checks for each
 * case. The second test registers ids on this class as a function, and the builder finds it by
 * name from the passed class. The test then reads the function's result back out of the built
 * tree.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.expressionV2.ExpressionConvertVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.FunctionExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.InExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.expressionV2.value.LongValueExpr;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.and;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.eq;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.exist;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.gt;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.gte;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.in;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.isNotNull;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.isNull;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.like;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.lt;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.lte;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.ne;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.not;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.or;
import static com.drarator.enos.api.framework.expr.expressionV2.Expressions.rlike;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The Expressions DSL builds the tree a user would write as FQL.
 */
public class ExpressionsDslTest {

    // FunctionFactory calls this by reflection, so the class is public
    public static Long[] ids(LongValueExpr a, LongValueExpr b) {
        // Returns the two literal arguments as an array, so ids(1, 2) yields {1, 2}, which the
        // second test checks.
        return new Long[]{a.getValue(), b.getValue()};
    }

    /**
     * Checks both directions. Printing the built tree must give fql exactly, and parsing fql must
     * give a tree equal to the built one, so half of each test rests on equals of the expression
     * classes.
     */
    private static void assertBuilds(String fql, IExpression built) {
        assertEquals(fql, FQLConvertUtil.toFQLString(built));
        assertEquals(ExpressionConvertVisitor.parse(fql), built);
    }

    @Test
    void buildsTreesThatPrintAsTheFqlAUserWrites() {
        // Given several terms, and() joins them into one flat conjunction, while the nested or()
        // prints in parentheses. A field given as a string such as "a.b" must equal the parsed
        // segments a and b. A field given as a list keeps "g.h" as one segment, which prints
        // backquoted.
        assertBuilds("(a.b = 1 || c != 'x') && ! exists ( d ) && e in ('p', 'q') && f.`g.h` is not null"
                        + " && l like 'a%' && r rlike '^x' && g >= 1.5 && h < true && k > 2 && m <= 'z' && n is null",
                and(or(eq("a.b", 1L), ne("c", "x")), not(exist("d")), in("e", "p", "q"),
                        isNotNull(Arrays.asList("f", "g.h")), like("l", "a%"), rlike("r", "^x"), gte("g", 1.5),
                        lt("h", true), gt(Arrays.asList("k"), 2L), lte("m", "z"), isNull("n")));
    }

    @Test
    void buildsFunctionValuesRegisteredWithFunctionFactory() {
        // The function text is parsed and ids is looked up on ExpressionsDslTest, which is why ids
        // is public static.
        InExpression built = in("id", "ids(1, 2)", ExpressionsDslTest.class);
        assertBuilds("id in ids(1, 2)", built);
        // The value list of this in-expression is the function expression itself. Its value is
        // what ids returned for the literals 1 and 2.
        assertArrayEquals(new Long[]{1L, 2L}, (Long[]) ((FunctionExpression) built.getValueList()).getValue());
        // Only printing and parsing are checked for this form with a single Array argument; its
        // value is not read.
        assertBuilds("t >= ids(Array(1, 2))", gte("t", "ids(Array(1, 2))", ExpressionsDslTest.class));
    }
}
