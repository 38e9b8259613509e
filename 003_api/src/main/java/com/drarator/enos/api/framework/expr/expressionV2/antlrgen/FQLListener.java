package com.drarator.enos.api.framework.expr.expressionV2.antlrgen;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FQLParser}.
 */
public interface FQLListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FQLParser#fql}.
	 * @param ctx the parse tree
	 */
	void enterFql(FQLParser.FqlContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#fql}.
	 * @param ctx the parse tree
	 */
	void exitFql(FQLParser.FqlContext ctx);
	/**
	 * Enter a parse tree produced by the {@code oneExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterOneExpression(FQLParser.OneExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code oneExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitOneExpression(FQLParser.OneExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code orExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterOrExpression(FQLParser.OrExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code orExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitOrExpression(FQLParser.OrExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code moreAndExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterMoreAndExpression(FQLParser.MoreAndExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code moreAndExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitMoreAndExpression(FQLParser.MoreAndExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code simpleExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterSimpleExpression(FQLParser.SimpleExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code simpleExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitSimpleExpression(FQLParser.SimpleExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code parenthesesExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterParenthesesExpression(FQLParser.ParenthesesExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code parenthesesExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitParenthesesExpression(FQLParser.ParenthesesExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code notExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterNotExpression(FQLParser.NotExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code notExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitNotExpression(FQLParser.NotExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#one_or_and_expression}.
	 * @param ctx the parse tree
	 */
	void enterOne_or_and_expression(FQLParser.One_or_and_expressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#one_or_and_expression}.
	 * @param ctx the parse tree
	 */
	void exitOne_or_and_expression(FQLParser.One_or_and_expressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code andExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAndExpression(FQLParser.AndExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code andExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAndExpression(FQLParser.AndExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code singleCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterSingleCompareExpression(FQLParser.SingleCompareExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code singleCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitSingleCompareExpression(FQLParser.SingleCompareExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code listCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterListCompareExpression(FQLParser.ListCompareExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code listCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitListCompareExpression(FQLParser.ListCompareExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code nullCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterNullCompareExpression(FQLParser.NullCompareExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code nullCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitNullCompareExpression(FQLParser.NullCompareExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code existExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterExistExpression(FQLParser.ExistExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code existExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitExistExpression(FQLParser.ExistExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code likeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterLikeExpression(FQLParser.LikeExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code likeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitLikeExpression(FQLParser.LikeExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code rlikeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterRlikeExpression(FQLParser.RlikeExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code rlikeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitRlikeExpression(FQLParser.RlikeExpressionContext ctx);
	/**
	 * Enter a parse tree produced by the {@code functionExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterFunctionExpr(FQLParser.FunctionExprContext ctx);
	/**
	 * Exit a parse tree produced by the {@code functionExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitFunctionExpr(FQLParser.FunctionExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#function}.
	 * @param ctx the parse tree
	 */
	void enterFunction(FQLParser.FunctionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#function}.
	 * @param ctx the parse tree
	 */
	void exitFunction(FQLParser.FunctionContext ctx);
	/**
	 * Enter a {@link FQLParser.NullConstantContext} parse tree.
	 * @param ctx the parse tree
	 */
	void enterNullConstant(FQLParser.NullConstantContext ctx);
	/**
	 * Exit a {@link FQLParser.NullConstantContext} parse tree.
	 * @param ctx the parse tree
	 */
	void exitNullConstant(FQLParser.NullConstantContext ctx);
	/**
	 * Enter a parse tree produced by the {@code atomArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterAtomArgs(FQLParser.AtomArgsContext ctx);
	/**
	 * Exit a parse tree produced by the {@code atomArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitAtomArgs(FQLParser.AtomArgsContext ctx);
	/**
	 * Enter a parse tree produced by the {@code listArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void enterListArgs(FQLParser.ListArgsContext ctx);
	/**
	 * Exit a parse tree produced by the {@code listArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 */
	void exitListArgs(FQLParser.ListArgsContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#value_atom}.
	 * @param ctx the parse tree
	 */
	void enterValue_atom(FQLParser.Value_atomContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#value_atom}.
	 * @param ctx the parse tree
	 */
	void exitValue_atom(FQLParser.Value_atomContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#comparison_operator}.
	 * @param ctx the parse tree
	 */
	void enterComparison_operator(FQLParser.Comparison_operatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#comparison_operator}.
	 * @param ctx the parse tree
	 */
	void exitComparison_operator(FQLParser.Comparison_operatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#null_constant}.
	 * @param ctx the parse tree
	 */
	void enterNull_constant(FQLParser.Null_constantContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#null_constant}.
	 * @param ctx the parse tree
	 */
	void exitNull_constant(FQLParser.Null_constantContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#bool_constant}.
	 * @param ctx the parse tree
	 */
	void enterBool_constant(FQLParser.Bool_constantContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#bool_constant}.
	 * @param ctx the parse tree
	 */
	void exitBool_constant(FQLParser.Bool_constantContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#long_literal}.
	 * @param ctx the parse tree
	 */
	void enterLong_literal(FQLParser.Long_literalContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#long_literal}.
	 * @param ctx the parse tree
	 */
	void exitLong_literal(FQLParser.Long_literalContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#double_literal}.
	 * @param ctx the parse tree
	 */
	void enterDouble_literal(FQLParser.Double_literalContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#double_literal}.
	 * @param ctx the parse tree
	 */
	void exitDouble_literal(FQLParser.Double_literalContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#string_literal}.
	 * @param ctx the parse tree
	 */
	void enterString_literal(FQLParser.String_literalContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#string_literal}.
	 * @param ctx the parse tree
	 */
	void exitString_literal(FQLParser.String_literalContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#date_literal}.
	 * @param ctx the parse tree
	 */
	void enterDate_literal(FQLParser.Date_literalContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#date_literal}.
	 * @param ctx the parse tree
	 */
	void exitDate_literal(FQLParser.Date_literalContext ctx);
	/**
	 * Enter a parse tree produced by {@link FQLParser#list_literal}.
	 * @param ctx the parse tree
	 */
	void enterList_literal(FQLParser.List_literalContext ctx);
	/**
	 * Exit a parse tree produced by {@link FQLParser#list_literal}.
	 * @param ctx the parse tree
	 */
	void exitList_literal(FQLParser.List_literalContext ctx);
}
