package com.drarator.enos.api.framework.expr.exception;

/**
 * Unchecked; thrown for FQL text that does not lex or parse and for expression trees that break
 * the FQL rules.
 */
public class FQLGrammarException extends RuntimeException {
    public FQLGrammarException(String message) {
        super(message);
    }
}
