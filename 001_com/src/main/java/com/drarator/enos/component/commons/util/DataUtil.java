/*
 * Copies values into Camel message headers according to a JSON list of Item rules. handleSave
 * parses the list, then saveValueToHeader resolves each rule's value and stores it under the
 * rule's key after converting it by type. A value of exactly #{msg} takes the raw body, and any
 * other value goes through ExpressionUtil. NUMBER values become BigDecimal, OBJECT values must
 * parse as a JSON object, and unknown types set nothing.
 */
package com.drarator.enos.component.commons.util;

import com.drarator.enos.component.commons.pojo.Item;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.drarator.enos.component.commons.service.constant.ComponentConstant.ERROR_MESSAGE;
import static com.drarator.enos.component.commons.service.constant.ComponentConstant.MSG;
import static com.drarator.enos.component.commons.service.constant.ComponentConstant.NUMBER;
import static com.drarator.enos.component.commons.service.constant.ComponentConstant.OBJECT;
import static com.drarator.enos.component.commons.service.constant.ComponentConstant.STRING;

public class DataUtil {

    private static final Logger log = LoggerFactory.getLogger(DataUtil.class);

    /**
     * Returns without touching the exchange when the list is null, empty or parses to null; a
     * malformed list makes Gson throw before any header is set.
     */
    public static void handleSave(Exchange exchange, String metaDataList) {
        if (metaDataList == null) return;
        Gson gson = new Gson();
        List<Item> items = gson.fromJson(metaDataList, new TypeToken<List<Item>>() {}.getType());
        if (items == null || items.isEmpty()) {
            return;
        }
        saveValueToHeader(exchange, items);
    }

    private static void saveValueToHeader(Exchange exchange, List<Item> items) {
        // Reads the body once, before the loop, and writes the String form back so that the
        // expression lookups in later rules can read the body again.
        String inputMessage = readMessage(exchange);
        items.forEach(item -> {
            // Rules with a blank key or a blank value are skipped without error.
            if (StringUtils.isNotBlank(item.getMetaDataKey())
                    && StringUtils.isNotBlank(item.getMetaDataValue())) {
                Object value = null;
                if (MSG.equals(item.getMetaDataValue())) {
                    value = inputMessage;
                } else {
                    value = ExpressionUtil.getExpressionValue(item.getMetaDataValue(), exchange);
                }
                // A null or empty resolved value throws IllegalStateException naming the value
                // expression and stops the remaining rules; headers set by earlier rules in the
                // list stay set.
                Preconditions.checkState(ObjectUtils.isNotEmpty(value), ERROR_MESSAGE + item.getMetaDataValue());

                // The type is compared in upper case, so number and NUMBER both select the
                // BigDecimal conversion.
                switch (item.getType().toUpperCase()) {
                    case STRING:
                        exchange.getIn()
                                .setHeader(item.getMetaDataKey(), String.valueOf(value));
                        break;
                    case NUMBER:
                        exchange.getIn()
                                .setHeader(item.getMetaDataKey(), convertToNumber(value));
                        break;
                    case OBJECT:
                        exchange.getIn()
                                .setHeader(item.getMetaDataKey(), convertToObject((String) value));
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private static String readMessage(Exchange exchange) {
        String messageBody = exchange.getIn().getBody(String.class);
        exchange.getIn().setBody(messageBody);
        return messageBody;
    }

    /**
     * Parses the value's string form as BigDecimal, so for example 12.50 keeps a scale of 2;
     * unparsable text is logged and rethrown as IllegalArgumentException.
     */
    private static Object convertToNumber(Object value) {
        try {
            return new BigDecimal(String.valueOf(value));
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new IllegalArgumentException(value + " cannot be saved as number");
        }
    }

    /**
     * Returns the string unchanged once it has passed the JSON check, so the header holds JSON
     * text rather than a parsed object.
     */
    private static String convertToObject(String value) {
        checkDataFormat(value);
        return value;
    }

    /**
     * A Gson parse failure surfaces as a RuntimeException whose message includes the rejected
     * input.
     */
    private static void checkDataFormat(String jsonInput) {
        Gson gson = new Gson();
        try {
            gson.fromJson(jsonInput, JsonObject.class);
        } catch (JsonParseException e) {
            throw new RuntimeException(jsonInput + "cannot be saved as object");
        }
    }
}
