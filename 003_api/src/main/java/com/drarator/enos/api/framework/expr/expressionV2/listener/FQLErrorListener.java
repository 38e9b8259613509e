package com.drarator.enos.api.framework.expr.expressionV2.listener;

/**
 * The expressionV2 parser's error listener; it throws FQLGrammarException like the old one.
 */
public class FQLErrorListener extends com.drarator.enos.api.framework.expr.FQLErrorListener {
}
