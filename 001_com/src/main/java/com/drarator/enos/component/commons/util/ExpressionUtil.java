/*
 * Resolves #{...} placeholders against a Camel exchange. A placeholder starting with msg reads the
 * body, which is parsed as a JSON object and walked by a dotted path. Any other placeholder is a
 * header name once metadata. is removed. A string that is exactly one placeholder returns the raw
 * value with its own type; otherwise each placeholder is replaced by its text inside the string.
 * Non-strings, and strings with neither a msg nor a metadata. marker, come back unchanged.
 */
package com.drarator.enos.component.commons.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.teldavik.eos.commons.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.camel.Exchange;

public class ExpressionUtil {

    /**
     * Non-greedy, so #{a}-#{b} yields the two captures a and b rather than one long capture.
     */
    private static final String EXPRESSION_REGEX = "#\\{(.*?)}";

    /**
     * Reads the body first, writing it back as a String, then delegates to the three-argument
     * overload.
     */
    public static Object getExpressionValue(Object expression, Exchange exchange) {
        String messageBody = readMessage(exchange);
        return getExpressionValue(expression, messageBody, exchange);
    }

    public static Object getExpressionValue(Object expression, String messageBody, Exchange exchange) {
        if (null == exchange || !(expression instanceof String)) {
            return expression;
        }
        String expressionValue = expression.toString();
        // Text such as #{status}, with no msg or metadata. marker, is returned literally and not
        // resolved.
        if (!isMsgExpression(expressionValue) && !isMetadataExpression(expressionValue)) {
            return expressionValue;
        }

        return renderExpressionValue(expressionValue, messageBody, exchange);
    }

    /**
     * Strips a sole #{...} wrapper and then every msg. occurrence; for example, #{msg.a.b} becomes
     * msg.a.b and then a.b.
     */
    public static String getExpressionKey(String expressionKey) {
        if (getSub(expressionKey).size() == 1
                && expressionKey.startsWith("#{")
                && expressionKey.endsWith("}")) {
            expressionKey = getSub(expressionKey).get(0);
        }
        return expressionKey.replace("msg.", "");
    }

    private static Object renderExpressionValue(String expressionValue, String messageBody, Exchange exchange) {
        // The size check keeps inputs like #{a}x#{b}, which also start with #{ and end with }, on
        // the text-substitution path.
        if (getSub(expressionValue).size() == 1
                && expressionValue.startsWith("#{")
                && expressionValue.endsWith("}")) {
            return getValue(getSub(expressionValue).get(0), exchange, messageBody);
        } else {
            for (String s : getSub(expressionValue)) {
                // String.replace swaps every copy of a placeholder at once, and a missing value
                // renders as the text null; for example, id=#{metadata.x} with no header x gives
                // id=null.
                expressionValue = expressionValue
                        .replace("#{" + s + "}", Objects.toString(getValue(s, exchange, messageBody)));
            }
            return expressionValue;
        }
    }

    /**
     * Writing the String back lets the body be read again by later lookups and by the caller.
     */
    private static String readMessage(Exchange exchange) {
        String messageBody = exchange.getIn().getBody(String.class);
        exchange.getIn().setBody(messageBody);
        return messageBody;
    }

    /**
     * Compiles the pattern on each call and returns the captures in order of appearance,
     * duplicates included.
     */
    private static List<String> getSub(String text) {
        List<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(EXPRESSION_REGEX);
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    private static Object getValue(String expression, Exchange exchange, String messageBody) {
        if (isMsgExpression(expression)) {
            if ("msg".equals(expression)) {
                return messageBody;
            }
            expression = expression.replace("msg.", "");
            String jsonInput = messageBody;
            // An empty body is treated as {}, so lookups like msg.x on it yield null instead of
            // failing.
            if (StringUtil.isEmpty(jsonInput)) {
                jsonInput = "{}";
            }
            // Gson checks the body first; a parse failure becomes a RuntimeException that carries
            // the cause.
            checkDataFormat(jsonInput);

            JSONObject jsonObject = (JSONObject) JSON.parse(jsonInput, Feature.SafeMode);
            return getValue(expression, jsonObject);
        } else {
            // Headers are looked up by exact name once metadata. is removed; an absent header
            // gives null.
            expression = expression.replace("metadata.", "");
            Map<String, Object> headers = exchange.getIn().getHeaders();
            return headers.get(expression);
        }
    }

    /**
     * Walks nested objects by dotted path; for example, a.b.c reads body.a, then .b, then key c,
     * and a missing intermediate object returns null.
     */
    private static Object getValue(String key, JSONObject body) {
        String[] splitValue = key.split("\\.");

        Object finalValue = null;

        JSONObject jsonObject = body;
        for (int i = 0; i < splitValue.length; i++) {
            if (i == splitValue.length - 1) {
                finalValue = jsonObject.get(splitValue[i]);
            } else {
                jsonObject = jsonObject.getJSONObject(splitValue[i]);
                if (jsonObject == null) {
                    return null;
                }
            }
        }
        return finalValue;
    }


    /**
     * Used on whole strings in getExpressionValue and on bare captures in getValue, so both
     * #{msg.x} and msg.x count.
     */
    private static boolean isMsgExpression(String expression) {
        return "msg".equals(expression) || expression.startsWith("msg.")
                || expression.contains("#{msg}") || expression.contains("#{msg.");
    }

    private static boolean isMetadataExpression(String expression) {
        // Matches anywhere in the text, so the marker inside a longer template also routes it to
        // rendering.
        return expression.contains("metadata.");
    }

    private static void checkDataFormat(String jsonInput) {
        Gson gson = new Gson();
        try {
            gson.fromJson(jsonInput, JsonObject.class);
        } catch (JsonParseException e) {
            throw new RuntimeException("input message must be json", e);
        }
    }

}
