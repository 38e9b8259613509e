/*
 * Sends one JSON body through four HTTP client endpoints against a loopback server and checks the
 * method, content type and body that arrive. Placeholders such as #{msg}, #{msg.data} and
 * #{metadata.user} are filled from the message body and headers before sending. Each assertion
 * reads what the server recorded for the latest request.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpClientBodyTest {

    @Test
    void postPutDeleteSendJsonAndFormBodies() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            // RAW(...) keeps Camel from parsing the colon, the slashes and any query characters of
            // the server URL as endpoint options.
            String url = "&serverUrl=RAW(" + http.url("/items") + ")";
            http.camel.addRoutes(new org.apache.camel.builder.RouteBuilder() {
                @Override
                public void configure() {
                    // #{msg} stands for the whole body, so POST forwards {"id":7} unchanged as
                    // JSON.
                    from("direct:post").to("http-client:post?httpMethod=POST&bodyType=BODY&body=RAW(#{msg})" + url);
                    // A nested object comes out as compact JSON text, so the body
                    // {"data":{"id":7}} sends {"id":7}.
                    from("direct:part").to("http-client:part?httpMethod=POST&bodyType=BODY&body=RAW(#{msg.data})" + url);
                    from("direct:put").to("http-client:put?httpMethod=PUT&bodyType=BODY" + url
                            + "&body=RAW({\"v\":\"#{msg.id}\",\"u\":\"#{metadata.user}\"})");
                    // With bodyType FORM the form JSON becomes a urlencoded body, so
                    // {"a":"#{msg.id}"} with id 7 sends a=7.
                    from("direct:delete").to("http-client:delete?httpMethod=DELETE&bodyType=FORM" + url
                            + "&form=RAW({\"a\":\"#{msg.id}\"})");
                }
            });
            http.camel.start();
            var template = http.camel.createProducerTemplate();

            template.requestBodyAndHeaders("direct:post", "{\"id\":7}", Map.of("user", "ann"));
            assertEquals("POST", http.method);
            assertEquals("{\"id\":7}", http.body);
            assertTrue(http.headers.getFirst("Content-Type").startsWith("application/json"));

            template.requestBodyAndHeaders("direct:part", "{\"data\":{\"id\":7}}", Map.of());
            assertEquals("{\"id\":7}", http.body);

            template.requestBodyAndHeaders("direct:put", "{\"id\":7}", Map.of("user", "ann"));
            assertEquals("PUT", http.method);
            assertEquals("{\"v\":\"7\",\"u\":\"ann\"}", http.body);

            Object reply = template.requestBodyAndHeaders("direct:delete", "{\"id\":7}", Map.of("user", "ann"));
            assertEquals("DELETE", http.method);
            assertEquals("application/x-www-form-urlencoded", http.headers.getFirst("Content-Type"));
            assertEquals("a=7", http.body);
            // pong is the loopback server's default reply, returned as the exchange body.
            assertEquals("pong", reply);
        }
    }
}
