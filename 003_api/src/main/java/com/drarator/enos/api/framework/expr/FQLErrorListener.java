package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Turns the first lexer or parser error into an FQLGrammarException, so a bad FQL string stops the
 * parse instead of being recovered from and printed to the console.
 */
public class FQLErrorListener extends BaseErrorListener {

    @Override
    public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
                            String msg, RecognitionException e) {
        throw new FQLGrammarException("line " + line + ":" + charPositionInLine + " " + msg);
    }
}
