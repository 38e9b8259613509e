/*
 * Test helper that runs an HTTP server on a free loopback port alongside a Camel context whose
 * routes start at direct:in. The server answers every path with the configured status, headers and
 * bytes. It overwrites its record of method, URI, headers and body on each request, so tests see
 * only the latest one. Tests build a route, send a message, then read those fields.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.camel.CamelContext;
import org.apache.camel.Exchange;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.impl.DefaultCamelContext;

/** Shared test helper: a loopback HTTP server that records the last request, and a CamelContext routing direct:in to a uri. */
class LoopbackHttp implements AutoCloseable {

    final HttpServer server;
    final CamelContext camel = new DefaultCamelContext();
    /**
     * These fields are volatile because the server's handler thread uses them while the test
     * thread sets and checks them.
     */
    volatile int status = 200;
    volatile byte[] reply = "pong".getBytes(StandardCharsets.UTF_8);
    volatile Map<String, List<String>> replyHeaders = Map.of("X-Reply", List.of("r"));
    volatile String method, uri, body;
    volatile com.sun.net.httpserver.Headers headers;

    LoopbackHttp() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            method = ex.getRequestMethod();
            uri = ex.getRequestURI().toString();
            headers = ex.getRequestHeaders();
            // The request is fully recorded before the response is sent, so the fields are in
            // place once the caller's request returns.
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ex.getResponseHeaders().putAll(replyHeaders);
            // The declared length must match the bytes written next.
            ex.sendResponseHeaders(status, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Starts a route from direct:in through the given endpoints. */
    LoopbackHttp route(String... to) throws Exception {
        camel.addRoutes(new RouteBuilder() {
            @Override
            public void configure() {
                // to(to) chains the endpoints, so each one receives the exchange as the one before
                // left it.
                from("direct:in").to(to);
            }
        });
        camel.start();
        return this;
    }

    Exchange send(String msg, Map<String, Object> metadata) {
        Exchange exchange = camel.createProducerTemplate().request("direct:in", e -> {
            // The headers go in as a mutable copy, since callers pass immutable Map.of values.
            e.getIn().setHeaders(new java.util.HashMap<>(metadata));
            e.getIn().setBody(msg);
        });
        if (exchange.getException() != null) {
            // Wrapping the exception lets tests read the component's error through getCause.
            throw new IllegalStateException(exchange.getException());
        }
        return exchange;
    }

    @Override
    public void close() {
        camel.stop();
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }
}
