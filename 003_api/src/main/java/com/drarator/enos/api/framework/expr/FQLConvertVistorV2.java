/*
 * Converts FQL text the same way as FQLConvertVistor and inherits every rule except and/or. Each
 * and or or chain becomes one FQLLogicalListExpr that holds all operands in source order instead
 * of nested pairs. parse repeats the base pipeline but walks the tree with this subclass.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.antlrgen.FQLLexer;
import com.drarator.enos.api.framework.expr.antlrgen.FQLParser;
import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expression.FQLLogicalListExpr;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

@Deprecated
public class FQLConvertVistorV2 extends FQLConvertVistor {
    public static IFQLExpression parse(String FQL) {
        InputStream is = new ByteArrayInputStream(FQL.getBytes(StandardCharsets.UTF_8));
        CommonTokenStream tokens = null;
        FQLLexer lexer = null;
        try {
            lexer = new FQLLexer(CharStreams.fromStream(is));
        } catch (Exception e) {
            throw new FQLGrammarException(e.getMessage());
        }
        
        lexer.removeErrorListeners();
        lexer.addErrorListener(new FQLErrorListener());
        
        tokens = new CommonTokenStream(lexer);
        
        // The base class's ErrorReportParser is private, so this class declares its own with the
        // same listener swap.
        FQLParser parser = new ErrorReportParser(tokens);
        
        // 获取解析树
        ParseTree tree = parser.fql();
        FQLConvertVistorV2 visitor = new FQLConvertVistorV2();
        return visitor.visit(tree);
    }

    @Override
    public IFQLExpression visitAndExpression(FQLParser.AndExpressionContext ctx) {
        List<IFQLExpression> list = Lists.newArrayList();
        for (FQLParser.One_expressionContext expression : ctx.one_expression()) {
            list.add(visit(expression));
        }
        // There is no minimum operand count here: a, b, c becomes one and node with three
        // children, and one operand gives a one-element list instead of null.
        return new FQLLogicalListExpr("and", list);
    }

    @Override
    public IFQLExpression visitOrExpression(FQLParser.OrExpressionContext ctx) {
        List<IFQLExpression> list = Lists.newArrayList();
        for (FQLParser.One_or_and_expressionContext expression : ctx.one_or_and_expression()) {
            list.add(visit(expression));
        }
        return new FQLLogicalListExpr("or", list);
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
}
