/*
 * Checks how the two expression trees are stored and converted. A V2 tree, including one holding a
 * function value, must survive a JSON round trip. The old tree's JSON round trip must give the
 * same JSON and FQL. The old-to-new visitor must give the tree the V2 grammar gives. A literal
 * ending in Z must give the same epoch millis whatever the JVM default zone is.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.constant.FQLUTCTimeValue;
import com.drarator.enos.api.framework.expr.expression.FQLMathExpr;
import com.drarator.enos.api.framework.expr.expressionV2.ExpressionConvertVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.Expressions;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.expressionV2.util.OldFQLToNewFQLVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.value.UTCTimeValueExpr;
import org.junit.jupiter.api.Test;

import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * JSON round trips of both trees, old-to-new conversion and UTC literals.
 */
class FqlConversionTest {

    /**
     * Mixes a zone-less local time literal with a Z-suffixed UTC literal, so both kinds of date
     * value go through the round trips.
     */
    private static final String FQL = "a = 1 && (b in ('x', 'y') || c = '2019-01-02 03:04:05') && d > '2019-01-02T03:04:05Z'";

    /**
     * Counts calls to answer, so the test can tell whether serialising ran the function.
     */
    private static int calls;

    public static Long answer() {
        calls++;
        return 42L;
    }

    @Test
    void v2JsonGivesAnEqualTreeBackWithLocalTimeAndFunctionValues() {
        IExpression expr = FQLConvertUtil.fromFQLString(FQL);
        String json = FQLConvertUtil.toJson(expr);
        // The JSON is passed as the failure message, so a mismatch shows what was written.
        assertEquals(expr, FQLConvertUtil.fromJson(json), json);
        assertEquals(FQL, FQLConvertUtil.toFQLString(FQLConvertUtil.fromJson(json)));

        MathExpression function = Expressions.eq("t", "answer()", FqlConversionTest.class);
        // Reset right before toJson, since building the expression on the line above may already
        // have called answer.
        calls = 0;
        String functionJson = FQLConvertUtil.toJson(function);
        assertEquals(0, calls, "toJson must not run the function");
        assertEquals(function, FQLConvertUtil.fromJson(functionJson), functionJson);
    }

    @Test
    void oldJsonGivesTheOldTreeBack() {
        // The old util has its own fromFqlString, toJson and fromJson, named like the V2 ones, so
        // its full package name is spelled out.
        IFQLExpression old = com.drarator.enos.api.framework.expr.util.FQLConvertUtil.fromFqlString(FQL + " && e like 'z%'");
        String json = com.drarator.enos.api.framework.expr.util.FQLConvertUtil.toJson(old);
        IFQLExpression back = com.drarator.enos.api.framework.expr.util.FQLConvertUtil.fromJson(json);
        assertNotNull(back, json);
        // The old tree is compared through the JSON and FQL it writes, not through equals.
        assertEquals(json, com.drarator.enos.api.framework.expr.util.FQLConvertUtil.toJson(back));
        assertEquals(FQL + " && e like 'z%'", com.drarator.enos.api.framework.expr.util.FQLConvertUtil.toFqlString(back));
    }

    @Test
    void oldToNewGivesTheTreeTheV2GrammarGives() {
        String fql = "(x = 1.5 && y = true) || z is null || (! a is not null && exists ( b ) && c rlike '^q' && d in (1, 2, 3)"
                + " && e like 'p%' && t >= '2020-03-04 05:06:07' && u < '2020-03-04T05:06:07Z')";
        // The old grammar parses the text and the visitor converts the old tree. The result must
        // equal a direct V2 parse, so && over || precedence and the ! prefix must come out the
        // same.
        IExpression converted = OldFQLToNewFQLVisitor.parse(com.drarator.enos.api.framework.expr.util.FQLConvertUtil.fromFqlString(fql));
        assertEquals(ExpressionConvertVisitor.parse(fql), converted);
        assertEquals(fql, FQLConvertUtil.toFQLString(converted));
    }

    @Test
    void utcLiteralIsTheSameInstantInAnyJvmZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // A zone eight hours from UTC, so a literal read in the local zone instead of UTC
            // would land eight hours off.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            String fql = "d > '2019-01-02T03:04:05Z'";
            MathExpression v2 = (MathExpression) ExpressionConvertVisitor.parse(fql);
            // 1546398245000 is 1546387200 seconds for midnight 2019-01-02 UTC, plus 3*3600 + 4*60
            // + 5 = 11045 seconds, times 1000.
            assertEquals(1546398245000L, ((UTCTimeValueExpr) v2.getValue()).getTimestamp());
            FQLMathExpr old = (FQLMathExpr) FQLConvertVistor.parse(fql);
            assertEquals(1546398245000L, ((FQLUTCTimeValue) old.getValue()).getTimestamp());
        } finally {
            // Restores the default zone even on failure, because it is global to the JVM and other
            // tests read it.
            TimeZone.setDefault(saved);
        }
    }
}
