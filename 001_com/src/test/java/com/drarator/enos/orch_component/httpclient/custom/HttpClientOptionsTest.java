/*
 * Checks option handling in three cases. A missing or unknown httpMethod makes endpoint lookup
 * fail, and an out-of-range socketTimeout fails the exchange before any request. Two endpoints in
 * one route each send their own basic credentials.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import java.util.Map;

import okhttp3.Credentials;

import org.apache.camel.ResolveEndpointFailedException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HttpClientOptionsTest {

    @Test
    void missingOrUnknownHttpMethodFailsToResolve() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            http.camel.start();
            String url = "&serverUrl=RAW(" + http.url("/") + ")";
            // Lookup fails while the endpoint is created, before any route exists; a missing
            // httpMethod surfaces as a NullPointerException cause.
            Exception missing = assertThrows(ResolveEndpointFailedException.class,
                    () -> http.camel.getEndpoint("http-client:a?bodyType=BODY" + url));
            assertEquals(NullPointerException.class, missing.getCause().getClass());
            // PATCH is not accepted and surfaces as an IllegalArgumentException cause.
            Exception unknown = assertThrows(ResolveEndpointFailedException.class,
                    () -> http.camel.getEndpoint("http-client:b?httpMethod=PATCH" + url));
            assertEquals(IllegalArgumentException.class, unknown.getCause().getClass());
        }
    }

    @Test
    void socketTimeoutOutOfRangeFails() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            http.route("http-client:t?httpMethod=GET&socketTimeout=1000&serverUrl=RAW(" + http.url("/") + ")");

            // 1000 is refused only when a message is sent, not when the route starts, and the
            // request is never made.
            Exception e = assertThrows(IllegalStateException.class, () -> http.send("{}", Map.of()));

            assertEquals("invalid socket time: 1000", e.getCause().getMessage());
            assertNull(http.method);
        }
    }

    @Test
    void eachEndpointSendsItsOwnCredentials() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            String url = "&serverUrl=RAW(" + http.url("/") + ")";
            // Both endpoints call the same server, a first and then b, and the server keeps only
            // the last request.
            http.route("http-client:a?httpMethod=GET&authMethod=BASIC&authUsername=ann&authPassword=pa" + url,
                    "http-client:b?httpMethod=GET&authMethod=BASIC&authUsername=bob&authPassword=pb" + url);

            http.send("{}", Map.of());

            // Credentials.basic builds the Basic header value from user and password; finding
            // bob's value shows endpoint b used its own credentials rather than a's.
            assertEquals(Credentials.basic("bob", "pb"), http.headers.getFirst("Authorization"));
        }
    }
}
