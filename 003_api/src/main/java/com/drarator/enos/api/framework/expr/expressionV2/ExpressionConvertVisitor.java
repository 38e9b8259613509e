/*
 * Turns an FQL query string into a tree of IExpression objects. parse runs the generated ANTLR
 * FQLLexer and FQLParser with FQLErrorListener in place of the default listeners, then walks the
 * parse tree with a new instance of this visitor. Boolean rules (or, and, not, parentheses) become
 * OrExpression, AndExpression and NotExpression over child results, which must be
 * ILogicalExpression. Comparison rules become MathExpression, InExpression, LikeExpression and
 * similar nodes over a field path and an operand, which must be IValueExpression. Field paths come
 * from visit_Field_List, which splits on dots but keeps back-quoted names whole, and literal rules
 * yield typed value expressions.
 */
package com.drarator.enos.api.framework.expr.expressionV2;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.antlrgen.FQLBaseVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.antlrgen.FQLLexer;
import com.drarator.enos.api.framework.expr.expressionV2.antlrgen.FQLParser;
import com.drarator.enos.api.framework.expr.expressionV2.listener.FQLErrorListener;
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
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.expressionV2.value.BasePrimitiveValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.BooleanValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.DoubleValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.ListValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.LocalTimeValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.LongValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.StringValueExpr;
import com.drarator.enos.api.framework.expr.expressionV2.value.UTCTimeValueExpr;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * expression convert
 **/
public class ExpressionConvertVisitor extends FQLBaseVisitor<IExpression> {

    private static final Logger log = LoggerFactory.getLogger(ExpressionConvertVisitor.class);

    /**
     * Pattern that every date literal must match when parseDate reads it; UTC literals are rebuilt
     * into this shape, while local ones must already have it.
     */
    private static final String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Marks a back-quoted field segment, whose inner dots belong to the name instead of separating
     * segments.
     */
    private static final String REVERSE_QUOTE = "`";

    /**
     * Regex form of the dot, because String.split takes a regular expression and a bare dot would
     * match every character.
     */
    private static final String SPLIT_DOTTED = "\\.";

    /**
     * Literal dot used to rejoin segments, both for function names and inside getSubField.
     */
    private static final String DOTTED = ".";

    /**
     * Returns null for null, empty or whitespace-only input instead of throwing. The text is
     * re-read from a UTF-8 byte stream, and a failure while building the char stream becomes an
     * FQLGrammarException carrying the original message.
     */
    public static IExpression parse(final String fql) {
        if(StringUtils.isBlank(fql)) {
            return null;
        }

        //词法解析阶段
        InputStream is = new ByteArrayInputStream(fql.getBytes(StandardCharsets.UTF_8));
        final FQLLexer lexer;
        try {
            lexer = new FQLLexer(CharStreams.fromStream(is));
        } catch (Exception e) {
            throw new FQLGrammarException(e.getMessage());
        }
        // Removes ANTLR's default console listener so that lexer errors are reported only through
        // FQLErrorListener; without the removal both listeners would be called.
        lexer.removeErrorListeners();
        lexer.addErrorListener(new FQLErrorListener());

        //语法解析阶段
        final CommonTokenStream tokens = new CommonTokenStream(lexer);
        // ErrorReportParser makes the same listener swap on the parser in its constructor, before
        // fql() starts parsing.
        final FQLParser parser = new ErrorReportParser(tokens);
        // fql is the root rule, so the whole input is parsed during this call and any grammar
        // errors are reported to the listener here.
        final ParseTree tree = parser.fql();

        //转换为IFQLExpression
        ExpressionConvertVisitor visitor = new ExpressionConvertVisitor();
        // A fresh visitor for each call; the class holds only static constants, so no state is
        // shared between parses.
        return visitor.visit(tree);
    }

    @Override
    public IExpression visitFql(FQLParser.FqlContext ctx) {
        // Unwraps the root rule to its single expression child.
        return visit(ctx.expression());
    }

    @Override
    public IExpression visitOneExpression(FQLParser.OneExpressionContext ctx) {
        // Uses ANTLR's default child visiting, which returns the result of the last child visited,
        // so this node adds no wrapper.
        return super.visitOneExpression(ctx);
    }

    @Override
    public IExpression visitOrExpression(FQLParser.OrExpressionContext ctx) {
        // Visits every OR operand in source order. Each must convert to a logical expression, so
        // an operand that yields a bare value or null aborts the whole conversion with an
        // FQLGrammarException naming this context.
        List<ILogicalExpression> expressionList = ctx.one_or_and_expression().stream().map(context -> {
            IExpression OneExpression = visit(context);
            if(OneExpression instanceof ILogicalExpression) {
                return (ILogicalExpression) OneExpression;
            } else {
                log.error("expression parameter error, FQLParser.OrExpressionContext: {}", ctx);
                throw new FQLGrammarException("expression parameter error, FQLParser.OrExpressionContext: [" + ctx + "]");
            }
        }).collect(Collectors.toList());
        return new OrExpression(expressionList);
    }

    @Override
    public IExpression visitMoreAndExpression(FQLParser.MoreAndExpressionContext ctx) {
        return super.visitMoreAndExpression(ctx);
    }

    @Override
    public IExpression visitSimpleExpression(FQLParser.SimpleExpressionContext ctx) {
        return super.visitSimpleExpression(ctx);
    }

    @Override
    public IExpression visitParenthesesExpression(FQLParser.ParenthesesExpressionContext ctx) {
        // Parentheses only group: the inner expression is returned unchanged, with no node of its
        // own.
        return visit(ctx.expression());
    }

    @Override
    public IExpression visitNotExpression(FQLParser.NotExpressionContext ctx) {
        // The negated operand must be logical, such as a comparison; anything else fails with an
        // FQLGrammarException.
        IExpression oneExpression = visit(ctx.one_expression());
        if(oneExpression instanceof ILogicalExpression) {
            return new NotExpression((ILogicalExpression) oneExpression);
        } else {
            log.error("expression parameter error, FQLParser.NotExpressionContext: {}", ctx);
            throw new FQLGrammarException("expression parameter error, FQLParser.NotExpressionContext: [" + ctx + "]");
        }
    }

    @Override
    public IExpression visitOne_or_and_expression(FQLParser.One_or_and_expressionContext ctx) {
        return super.visitOne_or_and_expression(ctx);
    }

    @Override
    public IExpression visitAndExpression(FQLParser.AndExpressionContext ctx) {
        // Same rule as the OR case: each AND operand, in order, must convert to an
        // ILogicalExpression.
        List<ILogicalExpression> expressionList = ctx.one_expression().stream().map(context -> {
            IExpression OneExpression = visit(context);
            if(OneExpression instanceof ILogicalExpression) {
                return (ILogicalExpression) OneExpression;
            } else {
                log.error("expression parameter error, FQLParser.AndExpressionContext: {}", ctx);
                throw new FQLGrammarException("expression parameter error, FQLParser.AndExpressionContext: [" + ctx + "]");
            }
        }).collect(Collectors.toList());
        return new AndExpression(expressionList);
    }

    @Override
    public IExpression visitSingleCompareExpression(FQLParser.SingleCompareExpressionContext ctx) {
        // The field path is split first, so a.b gives [a, b], and the operator text is mapped
        // through FQLKeyWord.getOp.
        List<String> field = visit_Field_List(ctx.FULLCOLUMNNAME());
        FQLKeyWord.Operator op = FQLKeyWord.getOp(ctx.comparison_operator().getText());
        // The right side is a literal when value_atom is present and a function call otherwise;
        // either result must be an IValueExpression.
        IExpression value = Objects.nonNull(ctx.value_atom()) ? visit(ctx.value_atom()) : visit(ctx.function_expr());
        if(value instanceof IValueExpression) {
            return new MathExpression(field, op, (IValueExpression) value);
        } else {
            log.error("expression parameter error, FQLParser.SingleCompareExpressionContext: {}", ctx);
            throw new FQLGrammarException("expression parameter error, FQLParser.SingleCompareExpressionContext: [" + ctx + "]");
        }
    }
    @Override
    public IExpression visitListCompareExpression(FQLParser.ListCompareExpressionContext ctx) {
        // The IN operand is either a list literal, converted by visitList_literal, or a function
        // call; the field path is split only after the operand has passed the type check.
        IExpression valueList = Objects.nonNull(ctx.list_literal()) ? visit(ctx.list_literal()) : visit(ctx.function_expr());
        if(valueList instanceof IValueExpression) {
            return new InExpression(visit_Field_List(ctx.FULLCOLUMNNAME()), (IValueExpression) valueList);
        } else {
            log.error("expression parameter error, FQLParser.ListCompareExpressionContext: {}", ctx);
            throw new FQLGrammarException("expression parameter error, FQLParser.ListCompareExpressionContext: [" + ctx + "]");
        }
    }

    @Override
    public IExpression visitNullCompareExpression(FQLParser.NullCompareExpressionContext ctx) {
        // The flag is true when no NOT token is present, so the plain null test passes true and
        // its negated form passes false.
        return new IsNullExpression(visit_Field_List(ctx.FULLCOLUMNNAME()), Objects.isNull(ctx.NOT()));
    }

    @Override
    public IExpression visitExistExpression(FQLParser.ExistExpressionContext ctx) {
        // An existence check carries only the field path and no value.
        return new ExistExpression(visit_Field_List(ctx.FULLCOLUMNNAME()));
    }

    @Override
    public IExpression visitLikeExpression(FQLParser.LikeExpressionContext ctx) {
        // The pattern is either a string literal, already unquoted and unescaped by
        // visitString_literal, or a function call.
        IExpression valueExpr = Objects.nonNull(ctx.string_literal()) ? visit(ctx.string_literal()) : visit(ctx.function_expr());
        if(valueExpr instanceof IValueExpression) {
            return new LikeExpression(visit_Field_List(ctx.FULLCOLUMNNAME()), (IValueExpression) valueExpr);
        } else {
            log.error("expression parameter error, FQLParser.LikeExpressionContext: {}", ctx);
            throw new FQLGrammarException("expression parameter error, FQLParser.LikeExpressionContext: [" + ctx + "]");
        }
    }

    @Override
    public IExpression visitRlikeExpression(FQLParser.RlikeExpressionContext ctx) {
        // Same shape as visitLikeExpression, but builds an RLikeExpression.
        IExpression  valueExpr = Objects.nonNull(ctx.string_literal()) ? visit(ctx.string_literal()) : visit(ctx.function_expr());
        if(valueExpr instanceof IValueExpression) {
            return new RLikeExpression(visit_Field_List(ctx.FULLCOLUMNNAME()), (IValueExpression) valueExpr);
        } else {
            log.error("expression parameter error, FQLParser.RlikeExpressionContext: {}", ctx);
            throw new FQLGrammarException("expression parameter error, FQLParser.RlikeExpressionContext: [" + ctx + "]");
        }
    }

    @Override
    public IExpression visitFunction(FQLParser.FunctionContext ctx) {
        FunctionExpression expression = new FunctionExpression();
        // The name is the dotted path rejoined after visit_Field_List has removed the back-quotes,
        // so `a.b`.f becomes a.b.f.
        expression.setName(String.join(DOTTED, visit_Field_List(ctx.FULLCOLUMNNAME())));
        List<IValueExpression> list = Lists.newArrayList();
        // A call without an argument list still gets an empty args list, not null.
        if(ctx.function_args() != null) {
            ctx.function_args().forEach(context -> {
                // A null constant argument is stored as a null entry so later arguments keep their
                // positions; every other argument must convert to an IValueExpression.
                if(context instanceof FQLParser.NullConstantContext) {
                    list.add(null);
                } else {
                    IExpression arg = visit(context);
                    if(arg instanceof IValueExpression) {
                        list.add((IValueExpression) arg);
                    } else {
                        log.error("expression parameter error, FQLParser.FunctionContext: {}", ctx);
                        throw new FQLGrammarException("expression parameter error, FQLParser.FunctionContext: [" + ctx + "]");
                    }
                }
            });
        }
        expression.setArgs(list);
        return expression;
    }

    /**
     * Splits a column token into path segments. Without back-quotes it is a plain dot split
     * returned as a fixed-size list, so a.b.c gives [a, b, c]. With them, x.`a.b`.c splits to [x,
     * `a, b`, c]; `a holds one quote, so getSubField joins it with the segments up to b`, giving
     * [x, a.b, c].
     */
    public List<String> visit_Field_List(TerminalNode ctx) {
        String field = ctx.getText();
        if(field.contains(REVERSE_QUOTE)) {
            List<String> fieldList = Lists.newArrayList();
            String[] fieldArr = field.split(SPLIT_DOTTED);
            // Mutable holder that lets getSubField advance the shared position past the segments
            // it consumes; the increment at the end of the loop then steps past the closing
            // segment.
            AtomicReference<Integer> index = new AtomicReference<>(0);
            while (index.get() < fieldArr.length) {
                if(fieldArr[index.get()].contains(REVERSE_QUOTE)) {
                    int appearNum = appearNum(fieldArr[index.get()], REVERSE_QUOTE);
                    // Two quotes mean the segment is quoted whole, as in `b`, and one means the
                    // quoted name runs into later segments; any other count fails with an
                    // FQLGrammarException.
                    if(appearNum == 1 || appearNum == 2) {
                        fieldList.add(getSubField(fieldArr, index, appearNum, field));
                    } else {
                        log.error("expression parameter error, TerminalNode: {}", ctx);
                        throw new FQLGrammarException("expression parameter error, TerminalNode: [" + ctx + "]");
                    }
                } else {
                    // Unquoted segments before, between or after quoted ones are kept as they are.
                    fieldList.add(fieldArr[index.get()]);
                }
                index.set(index.get() + 1);
            }
            return fieldList;
        }
        return Arrays.asList(field.split(SPLIT_DOTTED));
    }

    @Override
    public IExpression visitAtomArgs(FQLParser.AtomArgsContext ctx) {
        // Function arguments go to the literal rules, so each yields a value expression.
        return visit(ctx.value_atom());
    }

    @Override
    public IExpression visitListArgs(FQLParser.ListArgsContext ctx) {
        return visit(ctx.list_literal());
    }

    @Override
    public IExpression visitValue_atom(FQLParser.Value_atomContext ctx) {
        // Returns the first literal kind present, checked in the order string, long, double, date;
        // when none is present the node is read as a boolean constant.
        if(Objects.nonNull(ctx.string_literal())) {
            return visit(ctx.string_literal());
        } else if(Objects.nonNull(ctx.long_literal())) {
            return visit(ctx.long_literal());
        } else if(Objects.nonNull(ctx.double_literal())) {
            return visit(ctx.double_literal());
        } else if(Objects.nonNull(ctx.date_literal())) {
            return visit(ctx.date_literal());
        } else {
            return visit(ctx.bool_constant());
        }
    }

    @Override
    public IExpression visitBool_constant(FQLParser.Bool_constantContext ctx) {
        // Any bool_constant without a TRUE token is read as false.
        return ctx.TRUE() != null ? new BooleanValueExpr(true) : new BooleanValueExpr(false);
    }

    @Override
    public IExpression visitLong_literal(FQLParser.Long_literalContext ctx) {
        // Long.parseLong throws NumberFormatException for values outside the long range, and that
        // exception reaches the caller as it is, not as an FQLGrammarException.
        return new LongValueExpr(Long.parseLong(ctx.LONG().getText()));
    }
    @Override
    public IExpression visitDouble_literal(FQLParser.Double_literalContext ctx) {
        return new DoubleValueExpr(Double.parseDouble(ctx.DOUBLE().getText()));
    }

    @Override
    public IExpression visitString_literal(FQLParser.String_literalContext ctx) {
        final String text = ctx.getText();
        // Drops the first and last characters, the enclosing quotes, then undoes FQL escapes in
        // the inner text.
        return new StringValueExpr(FQLConvertUtil.unescapeFQL(text.substring(1, text.length() - 1)));
    }

    @Override
    public IExpression visitDate_literal(FQLParser.Date_literalContext ctx) {
        if(ctx.S_UTC_TIME() != null || ctx.D_UTC_TIME() != null) {
            // In the quoted text index 0 is the quote, indices 1 to 10 are the date and 12 to 19
            // the time, so the separator at index 11 and everything after the seconds are skipped
            // before parsing in UTC.
            String utcTime = Objects.nonNull(ctx.S_UTC_TIME()) ? ctx.S_UTC_TIME().getText() : ctx.D_UTC_TIME().getText();
            //去掉双引号,T,Z
            Date date = parseDate(utcTime.substring(1, 11) + " " +
                    utcTime.substring(12, 20), TimeZone.getTimeZone("UTC"));
            // The node keeps the literal without its quotes together with the epoch milliseconds
            // of the parsed instant.
            return new UTCTimeValueExpr(utcTime.substring(1, utcTime.length() - 1), date.getTime());
        } else {
            String localTimeStrQuoted = ctx.S_LOCAL_TIME() != null ?
                    ctx.S_LOCAL_TIME().getText() : ctx.D_LOCAL_TIME().getText();
            // Local literals are only unquoted, so they must already match DATEFORMATE. They are
            // parsed in the JVM's default time zone, so the same text yields different instants on
            // hosts set to different zones.
            String localTimeUnquoted = localTimeStrQuoted.substring(1, localTimeStrQuoted.length() - 1);
            Date date = parseDate(localTimeUnquoted, TimeZone.getDefault());
            return new LocalTimeValueExpr(localTimeUnquoted, date);
        }
    }

    @Override
    public IExpression visitList_literal(FQLParser.List_literalContext ctx) {
        // The list rule exposes one child list per literal kind, and the first non-empty one in
        // the order long, double, string, boolean sets the element type. If all four are empty,
        // the boolean branch runs and returns an empty ListValueExpr.
        List<FQLParser.Long_literalContext> longList = ctx.long_literal();
        List<FQLParser.Double_literalContext> doubleList = ctx.double_literal();
        List<FQLParser.String_literalContext> stringList = ctx.string_literal();
        List<FQLParser.Bool_constantContext> boolList = ctx.bool_constant();
        if(CollectionUtils.isNotEmpty(longList)) {
            return getPrimitiveList(longList);
        } else if(CollectionUtils.isNotEmpty(doubleList)) {
            return getPrimitiveList(doubleList);
        } else if(CollectionUtils.isNotEmpty(stringList)) {
            return getPrimitiveList(stringList);
        } else {
            return getPrimitiveList(boolList);
        }
    }

    /**
     * Visits each literal node and adds its value expression; the cast to C is unchecked and
     * relies on each visit returning the matching value type.
     */
    private <T extends ParserRuleContext, C extends BasePrimitiveValueExpr<?>> IExpression  getPrimitiveList(List<T> primitiveList) {
        ListValueExpr<C> expression = new ListValueExpr<C>();
        primitiveList.forEach(context -> expression.add((C) visit(context)));
        return expression;
    }


    /**
     * Parser subclass whose constructor swaps the default listener for FQLErrorListener, so the
     * listener is in place before any rule method runs.
     */
    private static class ErrorReportParser extends FQLParser {
        public ErrorReportParser(TokenStream input) {
            super(input);
            removeErrorListeners();
            addErrorListener(new FQLErrorListener());
        }
    }

    private static Date parseDate(String timeStr, TimeZone zone)  {
        // A new formatter per call keeps it unshared, since SimpleDateFormat is not thread-safe.
        DateFormat df = new SimpleDateFormat(DATEFORMATE);
        // The text is interpreted in the given time zone. A parse failure reaches the caller
        // as a plain RuntimeException, not an FQLGrammarException.
        df.setTimeZone(zone);
        try {
            return df.parse(timeStr);
        } catch (Exception e) {
            log.error("parse time format error: {}", timeStr);
            throw new RuntimeException("parse time format error" + timeStr);
        }
    }

    // Rejoins dot-split segments of a back-quoted field name, dropping the quotes
    private String getSubField(String[] fieldArr, AtomicReference<Integer> index,
                               int appearNum, String field) {
        // Whole-segment quoting: strip the first and last characters, so `b` gives b.
        if(appearNum == 2) {
            return fieldArr[index.get()].substring(1, fieldArr[index.get()].length() - 1);
        }
        // With one quote, append each segment plus a dot and advance the shared index until a
        // segment containing a quote closes the name; running out of segments first raises an
        // FQLGrammarException. For [`a, , b`] the buffer becomes `a..b`. and the result a..b, so
        // empty segments from doubled dots are kept.
        StringBuilder sb = new StringBuilder();
        do {
            sb.append(fieldArr[index.get()] + DOTTED);
            index.set(index.get() + 1);
            if(index.get() >= fieldArr.length) {
                log.error("expression field format error, field: {}", field);
                throw new FQLGrammarException("expression field format error, field: " + field);
            }
        } while (!fieldArr[index.get()].contains(REVERSE_QUOTE));
        sb.append(fieldArr[index.get()] + DOTTED);
        // Drops the leading quote and the closing quote and dot added by the last append.
        return sb.substring(1, sb.length() - 2);
    }

    /**
     * Counts non-overlapping occurrences by resuming the search just past each match, so `b` with
     * a back-quote as the search text gives 2.
     */
    private int appearNum(String srcText, String findText) {
        int count = 0;
        int index = 0;
        while ((index = srcText.indexOf(findText, index)) != -1) {
            index = index + findText.length();
            count++;
        }
        return count;
    }

    /**
     * Manual run that converts a comparison whose field mixes plain segments with back-quoted ones
     * full of dots, then prints the resulting MathExpression.
     */
    public static void main(String[] args) {
        MathExpression expression = (MathExpression) FQLConvertUtil.fromFQLString("aadfd.`........在...b2在e3.......cwqe121............`.`sagudkqwu`.`.......`.`12w在..`.dajsdka沙发asd.`....da全是` = 1");

        System.out.println(expression);
        expression.getField();
    }
}
