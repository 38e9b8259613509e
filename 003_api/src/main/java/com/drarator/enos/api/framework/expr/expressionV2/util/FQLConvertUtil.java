package com.drarator.enos.api.framework.expr.expressionV2.util;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.ExpressionConvertVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * all convert method
 */
public class FQLConvertUtil {

    // right slash
    public static final char RIGHT_SLASH = '\\';
    // double quotes
    public static final char DOUBLE_QUOTES = '\"';
    // single quotes
    public static final char SINGLE_QUOTES = '\'';


    // when fql string need unescape , used to replace '\\w' to '\w'
    public static String unescapeFQL(String fql) {
        if (Objects.isNull(fql)) {
            throw new FQLGrammarException("expression string value is null");
        }
        // This undoes escapeFQL. A backslash is dropped and the character after it is kept
        // literally, so a\'b becomes a'b and a\\b becomes a\b. A trailing single backslash is
        // dropped.
        boolean doubleSlash = false;
        StringBuilder result = new StringBuilder();
        for (char ch : fql.toCharArray()) {
            if (ch != RIGHT_SLASH) {
                result.append(ch);
                doubleSlash = false;
            } else if (doubleSlash == true) {
                result.append(RIGHT_SLASH);
                doubleSlash = false;
            } else {
                doubleSlash = true;
            }
        }
        return result.toString();
    }


    // when fql string need escape, used to replace '\w' to '\\w'
    public static String escapeFQL(String fql) {
        if (Objects.isNull(fql)) {
            throw new FQLGrammarException("expression string value is null");
        }
        StringBuilder result = new StringBuilder();
        for (char ch : fql.toCharArray()) {
            // Backslash, double quote and single quote each get a backslash in front. For example,
            // it's becomes it\'s, which unescapeFQL turns back into it's.
            if (ch == RIGHT_SLASH || ch == DOUBLE_QUOTES || ch == SINGLE_QUOTES) {
                result.append(RIGHT_SLASH);
            }
            result.append(ch);
        }
        return result.toString();
    }

    /**
     * get expression from json string
     *
     * @param json json string
     * @return expression if json string error, then return null
     */
    public static IExpression fromJson(String json) {
        // A blank string or "{}" means no expression, so null is returned without parsing.
        if (StringUtils.isBlank(json) || "{}".equals(json)) {
            return null;
        }
        // Malformed JSON also yields null, not an exception.
        return FQLAndJsonConvert.fromJson(json);
    }

    /**
     * put expression to json string
     *
     * @param expression expression object
     * @return expression, if error, then return null
     */
    public static String toJson(IExpression expression) {
        // check expression
        if (ObjectUtils.isEmpty(expression)) {
            // A null expression gives null here, whereas toFQLString gives "" for the same input.
            return null;
        }
        return FQLAndJsonConvert.toJson(expression);
    }

    /**
     * get expression by fql string
     *
     * @param fql fql string
     * @return expression
     */
    public static IExpression fromFQLString(String fql) {
        if (StringUtils.isBlank(fql)) {
            return null;
        }
        // A blank string gives null without parsing.
        return ExpressionConvertVisitor.parse(fql);
    }

    /**
     * get fql string by expression
     *
     * @param expression expression
     * @return fql string
     */
    public static String toFQLString(IExpression expression) {
        if (ObjectUtils.isEmpty(expression)) {
            // A non-logical expression makes parse throw FQLGrammarException.
            return "";
        }
        return ExpressionFQLStringVisitor.parse(expression);
    }

    public static class FQLAndJsonConvert {

        /**
         * One shared ObjectMapper serves every call. It must not be reconfigured after use,
         * because it is used concurrently.
         */
        private static final ObjectMapper MAPPER = new ObjectMapper();

        public static IExpression fromJson(String json) {
            try {
                return MAPPER.readValue(json, IExpression.class);
            } catch (JsonProcessingException e) {
                // Parse errors are swallowed, and callers see only null.
                return null;
            }
        }

        public static String toJson(IExpression expression) {
            try {
                return MAPPER.writeValueAsString(expression);
            } catch (JsonProcessingException e) {
                return null;
            }
        }
    }

}
