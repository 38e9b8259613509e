package com.drarator.enos.api.framework.expr.expressionV2.antlrgen;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link FQLParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface FQLVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link FQLParser#fql}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFql(FQLParser.FqlContext ctx);
	/**
	 * Visit a parse tree produced by the {@code oneExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOneExpression(FQLParser.OneExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code orExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrExpression(FQLParser.OrExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code moreAndExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMoreAndExpression(FQLParser.MoreAndExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code simpleExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSimpleExpression(FQLParser.SimpleExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code parenthesesExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParenthesesExpression(FQLParser.ParenthesesExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code notExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotExpression(FQLParser.NotExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#one_or_and_expression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOne_or_and_expression(FQLParser.One_or_and_expressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code andExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndExpression(FQLParser.AndExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code singleCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleCompareExpression(FQLParser.SingleCompareExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code listCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListCompareExpression(FQLParser.ListCompareExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code nullCompareExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNullCompareExpression(FQLParser.NullCompareExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code existExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExistExpression(FQLParser.ExistExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code likeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLikeExpression(FQLParser.LikeExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code rlikeExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRlikeExpression(FQLParser.RlikeExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code functionExpr}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionExpr(FQLParser.FunctionExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#function}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunction(FQLParser.FunctionContext ctx);
	/**
	 * Visit a {@link FQLParser.NullConstantContext} parse tree.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNullConstant(FQLParser.NullConstantContext ctx);
	/**
	 * Visit a parse tree produced by the {@code atomArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAtomArgs(FQLParser.AtomArgsContext ctx);
	/**
	 * Visit a parse tree produced by the {@code listArgs}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListArgs(FQLParser.ListArgsContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#value_atom}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue_atom(FQLParser.Value_atomContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#comparison_operator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitComparison_operator(FQLParser.Comparison_operatorContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#null_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNull_constant(FQLParser.Null_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#bool_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBool_constant(FQLParser.Bool_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#long_literal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLong_literal(FQLParser.Long_literalContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#double_literal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDouble_literal(FQLParser.Double_literalContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#string_literal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitString_literal(FQLParser.String_literalContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#date_literal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDate_literal(FQLParser.Date_literalContext ctx);
	/**
	 * Visit a parse tree produced by {@link FQLParser#list_literal}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitList_literal(FQLParser.List_literalContext ctx);
}
