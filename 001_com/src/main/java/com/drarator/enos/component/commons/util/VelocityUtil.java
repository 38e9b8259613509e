/*
 * Renders Velocity templates against the current Camel message. The body parsed by fastjson is
 * exposed as msg, the headers map as metadata, and the DateUtil singleton as dateUtil. A single
 * engine, initialised once in the static block, serves every call.
 */
package com.drarator.enos.component.commons.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.StringWriter;

import org.apache.camel.Exchange;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class VelocityUtil {

    private static VelocityEngine velocityEngine = new VelocityEngine();

    static {
        velocityEngine.init();
    }

    public static String evaluate(String template, Exchange exchange) {
        VelocityContext context = createContext(exchange);
        StringWriter writer = new StringWriter();

        // The engine's evaluate returns false on failure, and that result is turned here into a
        // RuntimeException.
        if (!velocityEngine.evaluate(context, writer, "templateComponent", template)) {
            throw new RuntimeException("Temlate evaluate failed!");
        }

        return writer.toString();
    }

    private static VelocityContext createContext(Exchange exchange) {
        VelocityContext context = new VelocityContext();
        String message = exchange.getIn().getBody(String.class);
        // The body is parsed without any check that it is a JSON object, so arrays and scalars
        // also reach templates as msg.
        Object msgObj = JSON.parse(message, Feature.SafeMode);
        context.put("msg",msgObj);
        context.put("metadata", exchange.getIn().getHeaders());

        initUtils(context);
        return context;
    }

    private static void initUtils(VelocityContext context) {
        context.put("dateUtil", DateUtil.getInstance());
    }
}
