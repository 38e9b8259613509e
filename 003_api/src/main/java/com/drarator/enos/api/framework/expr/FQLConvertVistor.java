/*
 * Turns an FQL filter string into a tree of IFQLExpression nodes. The static parse method lexes
 * and parses the text with the ANTLR-generated classes, with FQLErrorListener as the only error
 * listener on both lexer and parser, and then walks the parse tree with a new visitor. Each visit
 * method maps one grammar rule to a node: comparisons become FQLMathExpr, lists become FQLInExpr,
 * null checks become FQLIsNullExpr, and and/or chains become nested FQLLogicalExpr pairs. Literal
 * rules produce value nodes with their quotes stripped, and date text is parsed in GMT by
 * parseDate. The visitor holds no fields.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.antlrgen.FQLBaseVisitor;
import com.drarator.enos.api.framework.expr.antlrgen.FQLLexer;
import com.drarator.enos.api.framework.expr.antlrgen.FQLParser;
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
import com.drarator.enos.api.framework.expr.expression.FQLMathExpr;
import com.drarator.enos.api.framework.expr.expression.FQLRLikeExpression;
import com.drarator.enos.api.framework.expr.expression.FQLUnaryExpr;
import com.drarator.enos.api.framework.expr.expression.FqlExistExpr;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

@Deprecated
public class FQLConvertVistor extends FQLBaseVisitor<IFQLExpression> {
    
    /**
     * Pattern that parseDate applies to both UTC and local time text: four-digit year, month, day,
     * then 24-hour time to the second, with a space between date and time.
     */
    private static final String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";
    
    @Deprecated
    public static IFQLExpression parse(String FQL) {
        // The text goes to UTF-8 bytes and is read back through CharStreams.fromStream, which
        // decodes UTF-8 by default, so characters outside ASCII survive the round trip; a null FQL
        // fails here with NullPointerException.
        InputStream is = new ByteArrayInputStream(FQL.getBytes(StandardCharsets.UTF_8));
        CommonTokenStream tokens = null;
        FQLLexer lexer = null;
        try {
            // A failure while reading the stream is rethrown as FQLGrammarException that carries
            // only the original message.
            lexer = new FQLLexer(CharStreams.fromStream(is));
        } catch (Exception e) {
            throw new FQLGrammarException(e.getMessage());
        }
        
        // The default console listener is removed first, so lexer errors are reported only through
        // FQLErrorListener.
        lexer.removeErrorListeners();
        lexer.addErrorListener(new FQLErrorListener());
        
        tokens = new CommonTokenStream(lexer);
        
        // ErrorReportParser swaps in the same listener in its constructor, so parser errors take
        // the same route as lexer errors.
        FQLParser parser = new ErrorReportParser(tokens);
        
        // 获取解析树
        ParseTree tree = parser.fql();
        FQLConvertVistor visitor = new FQLConvertVistor();
        // Visiting the root dispatches to visitFql.
        return visitor.visit(tree);
    }
    
    @Override
    public IFQLExpression visitFql(FQLParser.FqlContext ctx) {
        
        // The fql rule wraps one expression, and its node is returned unchanged.
        return visit(ctx.expression());
    }
    
    @Override
    public IFQLExpression visitOneExpression(FQLParser.OneExpressionContext ctx) {
        // The base visitor visits the children and returns the last child's result, so a single
        // wrapped expression passes through as its own node.
        return super.visitOneExpression(ctx);
    }
    
    @Override
    public IFQLExpression visitMoreAndExpression(FQLParser.MoreAndExpressionContext ctx) {
        return super.visitMoreAndExpression(ctx);
    }
    
    @Override
    public IFQLExpression visitOne_or_and_expression(FQLParser.One_or_and_expressionContext ctx) {
        return super.visitOne_or_and_expression(ctx);
    }
    
    
    @Override
    public IFQLExpression visitParenthesesExpression(FQLParser.ParenthesesExpressionContext ctx) {
        return visit(ctx.expression());
    }
    
    @Override
    public IFQLExpression visitNotExpression(FQLParser.NotExpressionContext ctx) {
        // The operator is stored as the string "not", and the single negated operand is set as its
        // child.
        FQLUnaryExpr fqlUnaryExpr = new FQLUnaryExpr("not");
        fqlUnaryExpr.setExpr(visit(ctx.one_expression()));
        return fqlUnaryExpr;
    }
    
    @Override
    public IFQLExpression visitAndExpression(FQLParser.AndExpressionContext ctx) {
        List<IFQLExpression> list = Lists.newArrayList();
        for (FQLParser.One_expressionContext expression : ctx.one_expression()) {
            list.add(visit(expression));
        }
        // With fewer than two operands no node is built and the caller receives null.
        if (list.size() < 2) {
            return null;
        }
        FQLLogicalExpr expr = new FQLLogicalExpr("and");
        IFQLExpression result = expr;
        expr.setLeftExpr(list.get(0));
        // Each middle operand gets a new node that becomes the previous node's right child, so a,
        // b, c, d yields and(a, and(b, and(c, d))); with two operands the loop is skipped and a
        // single and(a, b) results.
        for (int i = 1; i < list.size() - 1; i++) {
            FQLLogicalExpr exprTemp = new FQLLogicalExpr("and");
            expr.setRightExpr(exprTemp);
            exprTemp.setLeftExpr(list.get(i));
            expr = exprTemp;
        }
        // The last operand closes the innermost node's right side.
        expr.setRightExpr(list.get(list.size() - 1));
        return result;
    }
    
    @Override
    public IFQLExpression visitOrExpression(FQLParser.OrExpressionContext ctx) {
        List<IFQLExpression> list = Lists.newArrayList();
        // Operands are one_or_and_expression items, which can themselves be and chains, so and
        // nodes end up below or nodes; the nesting matches visitAndExpression, e.g. a, b, c gives
        // or(a, or(b, c)).
        for (FQLParser.One_or_and_expressionContext expression : ctx.one_or_and_expression()) {
            list.add(visit(expression));
        }
        if (list.size() < 2) {
            return null;
        }
        FQLLogicalExpr expr = new FQLLogicalExpr("or");
        IFQLExpression result = expr;
        expr.setLeftExpr(list.get(0));
        for (int i = 1; i < list.size() - 1; i++) {
            FQLLogicalExpr exprTemp = new FQLLogicalExpr("or");
            expr.setRightExpr(exprTemp);
            exprTemp.setLeftExpr(list.get(i));
            expr = exprTemp;
        }
        expr.setRightExpr(list.get(list.size() - 1));
        return result;
    }
    
    @Override
    public IFQLExpression visitSimpleExpression(FQLParser.SimpleExpressionContext ctx) {
        return super.visitSimpleExpression(ctx);
    }
    
    @Override
    public IFQLExpression visitSingleCompareExpression(FQLParser.SingleCompareExpressionContext ctx) {
        // The field name is the ID text taken as written.
        String key = ctx.ID().getText();
        // FQLKeyWord.getOp maps the operator text, such as =, to its Operator constant.
        FQLKeyWord.Operator op = FQLKeyWord.getOp(ctx.comparison_operator().getText());
        // The right side is built by visitValue_atom.
        IFQLExpression value = visit(ctx.value_atom());
        return new FQLMathExpr(key, op, value);
    }
    
    @Override
    public IFQLExpression visitListCompareExpression(FQLParser.ListCompareExpressionContext ctx) {
        FQLInExpr fqlInExpr = new FQLInExpr();
        String key = ctx.ID().getText();
        // visitList_literal returns an FQLListValue that becomes the IN value set.
        IFQLExpression value = visit(ctx.list_literal());
        fqlInExpr.setField(key);
        fqlInExpr.setValues(value);
        return fqlInExpr;
    }
    
    @Override
    public IFQLExpression visitNullCompareExpression(FQLParser.NullCompareExpressionContext ctx) {
        FQLIsNullExpr fqlIsNullExpr = new FQLIsNullExpr();
        String field = ctx.ID().getText();
        fqlIsNullExpr.setField(field);
        // The NOT token means "is not null", so isNull is false only when it is present.
        if (ctx.NOT() != null) {
            fqlIsNullExpr.setIsNull(false);
        } else {
            fqlIsNullExpr.setIsNull(true);
        }
        return fqlIsNullExpr;
    }
    
    @Override
    public IFQLExpression visitExistExpression(FQLParser.ExistExpressionContext ctx) {
        String key = ctx.ID().getText();
        return new FqlExistExpr(key);
    }
    
    @Override
    public IFQLExpression visitLikeExpression(FQLParser.LikeExpressionContext ctx) {
        // getText includes the surrounding quotes, and the substring drops only the first and last
        // character, so ab% in quotes becomes ab% while any escapes inside stay as written.
        String strPattern = ctx.string_literal().getText();
        String key = ctx.ID().getText();
        // 去掉字符串两旁的双引号
        return new FQLLikeExpr(key, strPattern.substring(1, strPattern.length() - 1));
    }
    
    @Override
    public IFQLExpression visitRlikeExpression(FQLParser.RlikeExpressionContext ctx) {
        String strPattern = ctx.string_literal().getText();
        // 去掉字符串两旁的双引号
        return new FQLRLikeExpression(ctx.ID().
                getText(), strPattern.substring(1, strPattern.length() - 1));
    }
    
    /**
     * The checks run in a fixed order, and a date literal is assumed whenever none of the other
     * three is present.
     */
    @Override
    public IFQLExpression visitValue_atom(FQLParser.Value_atomContext ctx) {
        if (ctx.decimal_literal() != null) {
            return visit(ctx.decimal_literal());
        } else if (ctx.string_literal() != null) {
            return visit(ctx.string_literal());
        } else if (ctx.bool_constant() != null) {
            return visit(ctx.bool_constant());
        } else {
            return visit(ctx.date_literal());
        }
        
    }
    
    @Override
    public IFQLExpression visitString_literal(FQLParser.String_literalContext ctx) {
        String text = ctx.getText();
        // The first and last characters are the quotes, so 'abc' or "abc" becomes abc.
        text = text.substring(1, text.length() - 1);
        return new FQLStringValue(text);
    }
    
    @Override
    public IFQLExpression visitDoubleLiteral(FQLParser.DoubleLiteralContext ctx) {
        String text = ctx.getText();
        
        // The literal text is passed through unparsed, and FQLDoubleValue does the conversion.
        return new FQLDoubleValue(text);
    }
    
    @Override
    public IFQLExpression visitLongLiteral(FQLParser.LongLiteralContext ctx) {
        String text = ctx.getText();
        return new FQLLongValue(text);
    }
    
    @Override
    public IFQLExpression visitBool_constant(FQLParser.Bool_constantContext ctx) {
        
        // Only the TRUE token yields true; every other bool_constant gives false.
        if (ctx.TRUE() != null) {
            return new FQLBooleanValue(true);
        } else {
            return new FQLBooleanValue(false);
        }
        
    }
    
    @Override
    public IFQLExpression visitDate_literal(FQLParser.Date_literalContext ctx) {
        if (ctx.S_UTC_TIME() != null || ctx.D_UTC_TIME() != null) {
            String utcTime = null;
            if (ctx.S_UTC_TIME() != null) {
                utcTime = ctx.S_UTC_TIME().getText();
            } else {
                utcTime = ctx.D_UTC_TIME().getText();
            }
            // remove ', " and T
            utcTime = utcTime.substring(1, 11) + " " + utcTime.substring(12, 20);
            Date date = parseDate(utcTime);
            // The value is epoch milliseconds, with the text read as GMT.
            return new FQLUTCTimeValue(date.getTime());
        } else {
            String localTimeStrQuoted = ctx.S_LOCAL_TIME() != null ? ctx.S_LOCAL_TIME().getText()
                                                                   : ctx.D_LOCAL_TIME().getText(); // 包含首尾的引号
            // remove ', ""
            String localTimeUnquoted = localTimeStrQuoted.substring(1, localTimeStrQuoted.length() - 1);
            // The value keeps the text without its quotes, and the parsed Date is attached
            // separately.
            FQLLocalTimeValue localTimeValue = new FQLLocalTimeValue(localTimeUnquoted);
            // Local text is also parsed in GMT, so the attached Date holds the wall-clock reading
            // as if it were GMT.
            Date date = parseDate(localTimeUnquoted);
            localTimeValue.setLocalDate(date);
            return localTimeValue;
        }
    }
    
    @Override
    public IFQLExpression visitNull_constant(FQLParser.Null_constantContext ctx) {
        return super.visitNull_constant(ctx);
    }
    
    @Override
    public IFQLExpression visitList_literal(FQLParser.List_literalContext ctx) {
        List<FQLParser.Decimal_literalContext> numList = ctx.decimal_literal();
        List<FQLParser.String_literalContext> stringList = ctx.string_literal();
        FQLListValue re = new FQLListValue();
        // Numbers take priority: if any decimal literal is present, string elements are not read.
        // With neither kind present, the string loop runs over an empty list and an empty
        // FQLListValue is returned.
        if (numList != null && numList.size() > 0) {
            for (FQLParser.Decimal_literalContext context : numList) {
                re.add(visit(context));
            }
        } else {
            for (FQLParser.String_literalContext context : stringList) {
                re.add(visit(context));
            }
        }
        return re;
    }
    
    /**
     * Parser whose constructor leaves FQLErrorListener as its only error listener.
     */
    private static class ErrorReportParser extends FQLParser {
        
        public ErrorReportParser(TokenStream input) {
            super(input);
            this.removeErrorListeners();
            this.addErrorListener(new FQLErrorListener());
        }
    }
    
    private static Date parseDate(String timeStr) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        DateFormat df = new SimpleDateFormat(DATEFORMATE);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // DateFormat.parse(String) reads from the start and may stop early, so text after the
            // seconds is not rejected.
            return df.parse(timeStr);
        } catch (Exception e) {
            // Any parse failure becomes a RuntimeException, with the input appended directly after
            // the message text.
            throw new RuntimeException("parse time format error" + timeStr);
        }
    }
    
    public static void main(String[] args) {
        try {
            // Sample run that prints the resulting tree's toString, or the exception if parsing
            // fails.
            IFQLExpression expr = parse(
                    "a = 1 && b in (2,3,4) and exists (c)");
            
            System.out.println(expr.toString());
            
        } catch (Exception e) {
            System.out.println(e);
        }
        
    }
}
