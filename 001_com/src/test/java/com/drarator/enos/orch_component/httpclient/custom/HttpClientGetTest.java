/*
 * Checks a GET built from message and header placeholders. It covers query parameters and request
 * headers with string, number and boolean values. With keepCookie, it also checks that reply
 * cookies are gathered into one Cookie header on the exchange.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class HttpClientGetTest {

    @Test
    void getSendsParamsAndHeadersFromMsgAndMetadataAndKeepsCookies() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            http.replyHeaders = Map.of("X-Reply", List.of("r"), "Set-Cookie", List.of("a=1; Path=/", "b=2"));
            http.route("http-client:get?httpMethod=GET&keepCookie=true&serverUrl=RAW(" + http.url("/items") + ")"
                    + "&params=RAW(id=#{msg.id}&u=#{metadata.user})"
                    + "&headers=RAW({\"X-Id\":\"#{msg.id}\",\"X-User\":\"#{metadata.user}\",\"X-Msg\":\"#{metadata.msgId}\","
                    + "\"X-Page\":2,\"X-Flag\":true})");

            Exchange out = http.send("{\"id\":7}", Map.of("user", "ann", "msgId", "m1"));

            assertEquals("GET", http.method);
            assertEquals("/items?id=7&u=ann", http.uri);
            assertEquals("7", http.headers.getFirst("X-Id"));
            assertEquals("ann", http.headers.getFirst("X-User"));
            assertEquals("m1", http.headers.getFirst("X-Msg"));
            // Number and boolean JSON values are sent as their text, 2 and true.
            assertEquals("2", http.headers.getFirst("X-Page"));
            assertEquals("true", http.headers.getFirst("X-Flag"));
            assertEquals("pong", out.getIn().getBody(String.class));
            // Reply headers from the server are copied onto the exchange.
            assertEquals("r", out.getIn().getHeader("X-Reply"));
            // The Set-Cookie values "a=1; Path=/" and "b=2" keep only their name=value pairs,
            // joined by "; ".
            assertEquals("a=1; b=2", out.getIn().getHeader("Cookie"));
        }
    }
}
