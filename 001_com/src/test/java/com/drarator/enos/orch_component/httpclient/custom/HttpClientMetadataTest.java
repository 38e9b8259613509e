/*
 * Checks metaDataList. Each entry's value is rendered from the body or headers, converted by its
 * type and saved as an exchange header under metaDataKey, all before the request is built. An
 * entry that renders empty stops the exchange before any request reaches the server.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HttpClientMetadataTest {

    /**
     * Builds a GET endpoint whose X-N request header reads the n header, so the request shows
     * whether metadata was saved before the call.
     */
    private static String uri(LoopbackHttp http, String items) {
        return "http-client:meta?httpMethod=GET&serverUrl=RAW(" + http.url("/m") + ")"
                + "&headers=RAW({\"X-N\":\"#{metadata.n}\"})&metaDataList=RAW([" + items + "])";
    }

    @Test
    void metaDataListIsSavedToHeadersBeforeTheCall() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            http.route(uri(http, "{\"metaDataKey\":\"name\",\"type\":\"STRING\",\"metaDataValue\":\"#{msg.name}\"},"
                    + "{\"metaDataKey\":\"n\",\"type\":\"NUMBER\",\"metaDataValue\":\"#{msg.n}\"},"
                    + "{\"metaDataKey\":\"obj\",\"type\":\"OBJECT\",\"metaDataValue\":\"{\\\"who\\\":\\\"#{metadata.user}\\\"}\"}"));

            Exchange out = http.send("{\"name\":\"ann\",\"n\":12.5}", Map.of("user", "bob"));

            assertEquals("ann", out.getIn().getHeader("name"));
            // A NUMBER entry becomes a BigDecimal, here 12.5 from the body's n.
            assertEquals(new BigDecimal("12.5"), out.getIn().getHeader("n"));
            // An OBJECT entry's placeholders are filled and the result is kept as JSON text.
            assertEquals("{\"who\":\"bob\"}", out.getIn().getHeader("obj"));
            // X-N carries the n that was just saved, which proves the save ran before the request.
            assertEquals("12.5", http.headers.getFirst("X-N"));
        }
    }

    @Test
    void emptyMetadataValueIsRefusedBeforeTheCall() throws Exception {
        // A missing top-level field and a missing nested field both render empty.
        for (String value : List.of("#{msg.missing}", "#{msg.a.missing}")) {
            try (LoopbackHttp http = new LoopbackHttp()) {
                http.route(uri(http, "{\"metaDataKey\":\"m\",\"type\":\"STRING\",\"metaDataValue\":\"" + value + "\"}"));

                Exception e = assertThrows(IllegalStateException.class, () -> http.send("{\"name\":\"ann\"}", Map.of()));

                // LoopbackHttp.send wraps the exchange's exception, so the component's message is
                // the cause.
                assertEquals("value cannot be empty ,value :" + value, e.getCause().getMessage());
                // A null method means no request reached the server; a fresh LoopbackHttp per
                // value keeps this check from seeing an earlier request.
                assertNull(http.method);
            }
        }
    }
}
