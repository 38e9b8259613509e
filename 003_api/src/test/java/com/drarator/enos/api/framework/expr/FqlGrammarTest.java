/*
 * Checks both FQL grammars. For V2 it covers the tree shape, quoted and non-ASCII field segments,
 * date literals, and canonical printing that parses back to an equal tree. For the old grammar it
 * covers the parser's nesting next to the old util's flattening, and how the old tree prints.
 * Malformed input must raise FQLGrammarException in both, with nothing written to standard error.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;
import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.AndExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.IsNullExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.MathExpression;
import com.drarator.enos.api.framework.expr.expressionV2.logical.OrExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.expressionV2.value.DoubleValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.StringValueExpr;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Both FQL grammars through their converters and printers.
 */
class FqlGrammarTest {

    /**
     * Mixes && with the word and, so the old grammar must accept both spellings of conjunction.
     */
    private static final String OLD_FQL = "a = 1 && b in (2,3,4) and exists (c)";

    @Test
    void v2ParseGivesOrOfMathAndAnd() {
        // && binds tighter than ||, so the expected root is an or whose second child is the and.
        IExpression expected = new OrExpression(List.of(
                new MathExpression(List.of("a", "b", "c"), Operator.NEQ, new StringValueExpr("x")),
                new AndExpression(List.of(
                        new MathExpression(List.of("b"), Operator.GT, new DoubleValueExpr(2.5)),
                        new IsNullExpression(List.of("c"), false)))));
        assertEquals(expected, FQLConvertUtil.fromFQLString("a.b.c != 'x' || b > 2.5 && c is not null"));

        // Backquotes keep a dot inside one segment, and an unquoted segment may be non-ASCII, so
        // four segments come out.
        MathExpression quoted = (MathExpression) FQLConvertUtil.fromFQLString("x.`a.b`.`c`.沙发 = 1");
        assertEquals(List.of("x", "a.b", "c", "沙发"), quoted.getSplitFields());

        // The ISO form with Z in single quotes and the space-separated form with milliseconds in
        // double quotes are both typed DATE.
        for (String date : List.of("'2019-01-02T03:04:05Z'", "\"2019-01-02 03:04:05.123\"")) {
            MathExpression dated = (MathExpression) FQLConvertUtil.fromFQLString("d = " + date);
            assertEquals(FQLKeyWord.ValueType.DATE, dated.getValue().getType(), date);
        }
    }

    @Test
    void v2PrintParsesBackToAnEqualTree() {
        // The input mixes AND, OR, and and or, double quotes, a capitalised TRUE and escaped
        // characters, so that printing has to normalise them.
        String fql = "! (a in (1.0, 2.5) AND b in (TRUE,false)) and exists (c.d) and e like 'it\\'s%'"
                + " OR g rlike \"^x\\\\d\" or h in ('p', \"q\") or i = '2020-01-01T00:00:00.5Z' or j = 1.0E10"
                + " or k >= \"2020-01-02 03:04:05\" or l is null or m = -7 or n like f(null, 'x', Array(1, 2)) or o in g()";
        IExpression tree = FQLConvertUtil.fromFQLString(fql);
        String printed = FQLConvertUtil.toFQLString(tree);
        // Printing uses && and ||, lower-case booleans and single quotes. It wraps the and-group
        // in parentheses because that group sits inside an or. The escaped quote and backslash
        // come out as they went in.
        assertEquals("(! (a in (1.0, 2.5) && b in (true, false)) && exists ( c.d ) && e like 'it\\'s%')"
                + " || g rlike '^x\\\\d' || h in ('p', 'q') || i = '2020-01-01T00:00:00.5Z' || j = 1.0E10"
                + " || k >= '2020-01-02 03:04:05' || l is null || m = -7 || n like f(null, 'x', Array(1, 2)) || o in g()",
                printed);
        // Reparsing the printed text must give an equal tree, so printing loses nothing the tree
        // holds.
        assertEquals(tree, FQLConvertUtil.fromFQLString(printed));
    }

    @Test
    void oldParseNestsAndFlattens() {
        // FQLConvertVistor keeps the nesting the grammar produced, with the second and inside the
        // first, while the old util's fromFqlString merges the nested ands into one.
        assertEquals("and(a = 1, and(b in [2, 3, 4], exists c))", FQLConvertVistor.parse(OLD_FQL).toString());
        assertEquals("and(a = 1, b in [2, 3, 4], exists c)",
                com.drarator.enos.api.framework.expr.util.FQLConvertUtil.fromFqlString(OLD_FQL).toString());
        // the build runs these tests with a default charset that is not UTF-8
        assertEquals("名 = 温度", FQLConvertVistor.parse("名 = '温度'").toString());
        assertEquals("名 = 温度", com.drarator.enos.api.framework.expr.util.FQLConvertUtil.fromFqlString("名 = '温度'").toString());
    }

    @Test
    void oldPrintGivesFqlText() {
        // NOT and ! both negate, and or and || both join terms.
        IFQLExpression old = FQLConvertVistor.parse(
                "a = 1 || NOT (b like 'x%' and c rlike \"y\") or d is not null || e = 2.5 or f = false or g in ('u','v')");
        // The old printer nests each following || into parentheses to the right. The six terms
        // here therefore give 6 - 2 = 4 nested groups.
        assertEquals("a = 1 || (! (b like 'x%' && c rlike 'y') || (d is not null || (e = 2.5 || (f = false || g in ('u', 'v')))))",
                com.drarator.enos.api.framework.expr.util.FQLConvertUtil.toFqlString(old));
    }

    @Test
    void syntaxAndTokenErrorsThrowWithoutConsoleOutput() {
        // System.err is swapped for a buffer, so any message a parser writes there is caught and
        // the last check can demand that there is none.
        PrintStream savedErr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err));
        try {
            // a = = 1 is a syntax error, and # matches no token. Each parser must turn both into
            // FQLGrammarException.
            for (String bad : List.of("a = = 1", "a # 1")) {
                assertThrows(FQLGrammarException.class, () -> FQLConvertUtil.fromFQLString(bad), bad);
                assertThrows(FQLGrammarException.class, () -> FQLConvertVistor.parse(bad), bad);
            }
        } finally {
            // Restored in finally, so later tests write to the real stream even when an assertion
            // above fails.
            System.setErr(savedErr);
        }
        assertEquals("", err.toString());
    }
}
