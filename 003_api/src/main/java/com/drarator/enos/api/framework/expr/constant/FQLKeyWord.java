/*
 * Maps FQL operator and value-type text onto enums. getOp and getValueType lower-case their input,
 * match it against fixed literals, and throw FQLGrammarException when nothing matches. The
 * Operator and ValueType enums give the same literals back through toString, so a parsed keyword
 * prints in its lower-case form.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;

import java.io.Serializable;

public class FQLKeyWord implements Serializable {
    private static final long serialVersionUID = -8731502442826654086L;

    /**
     * Matching is case-insensitive, so "IN" and "Is Null" resolve to IN and ISNULL. Spacing must
     * match exactly, so "is  null" with two spaces is rejected. A null argument throws
     * NullPointerException from toLowerCase. EXISTS has a literal but no case here, so "exists"
     * ends in FQLGrammarException.
     */
    public static Operator getOp(String op) {
        String smallOp = op.toLowerCase();
        switch (smallOp) {
            case "=":
                return Operator.EQ;
            case ">":
                return Operator.GT;
            case "<":
                return Operator.LT;
            case ">=":
                return Operator.GTE;
            case "<=":
                return Operator.LTE;
            case "!=":
                return Operator.NEQ;
            case "in":
                return Operator.IN;
            case "is null":
                return Operator.ISNULL;
            case "is not null":
                return Operator.ISNOTNULL;
            case "like":
                return Operator.LIKE;
            case "rlike":
                return Operator.RLIKE;
        }
        throw new FQLGrammarException("illegal operation: " + op);
    }

    /**
     * Only string, long, number, date and any are accepted, e.g. "Number" gives NUMBER. DOUBLE and
     * BOOLEAN exist as constants but their text is rejected here.
     */
    public static ValueType getValueType(String valueType) {
        String type = valueType.toLowerCase();
        switch (type) {
            case "string":
                return ValueType.STRING;
            case "long":
                return ValueType.LONG;
            case "number":
                return ValueType.NUMBER;
            case "date":
                return ValueType.DATE;
            case "any":
                return ValueType.ANY;
        }
        throw new FQLGrammarException("illegal value type: " + valueType);
    }

    /**
     * FQL 二元表达式运算符
     */
    public static enum Operator {
        /**
         * Each literal is the lower-case text that getOp matches, except EXISTS, which getOp does
         * not map.
         */
        EQ("="), GT(">"), LT("<"), GTE(">="), LTE("<="), NEQ("!="), IN("in"), ISNULL("is null"), ISNOTNULL("is not null"), LIKE("like"), RLIKE("rlike"), EXISTS("exists");

        private final String literal;

        private Operator(String literal) {
            this.literal = literal;
        }

        public String getLiteral() {
            return literal;
        }

        /**
         * Returns the literal rather than the constant name, so GTE prints as ">=".
         */
        @Override
        public String toString() {
            return literal;
        }
    }

    /**
     * FQL多元表达式运算符
     */
    public static enum BinaryOperator {
        AND, OR
    }

    /**
     * FQL 被运算值所属类型
     */
    public static enum ValueType {
        STRING("string"), LONG("long"), DOUBLE("double"), NUMBER("number"), DATE("date"), BOOLEAN("boolean"), ANY("any");

        private final String literal;

        private ValueType(String literal) {
            this.literal = literal;
        }

        /**
         * Printing yields the lower-case literal, e.g. "number" for NUMBER.
         */
        @Override
        public String toString() {
            return literal;
        }
    }
}
