/*
 * Starts a JDK HttpServer on a free loopback port. Its /orders handler prints the request and
 * echoes the body inside a JSON reply. One exchange is then sent to it through a Camel route built
 * on the http-client endpoint. The route URI wraps each value in RAW(...), so Camel passes the
 * JSON, the URL and the #{...} placeholders through without URI-decoding them. Camel and the
 * server are stopped in finally, even when the request fails.
 */
package com.drarator.examples;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import org.apache.camel.CamelContext;
import org.apache.camel.Exchange;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.impl.DefaultCamelContext;

/** Posts a JSON message through "http-client:" to a small HTTP server on loopback and prints the reply and the headers. */
public class HttpClientExample {

    public static void main(String[] args) throws Exception {
        // Port 0 picks a free port, which is read back below to build the URL; a backlog of 0 uses
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/orders", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("server got " + ex.getRequestMethod() + " " + ex.getRequestURI() + " X-Order="
                    + ex.getRequestHeaders().getFirst("X-Order") + " X-User=" + ex.getRequestHeaders().getFirst("X-User")
                    + " body=" + request);
            // The request body is embedded unquoted, so the reply is valid JSON only when the
            // posted body is.
            byte[] reply = ("{\"accepted\":true,\"echo\":" + request + "}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Set-Cookie", "session=abc123; Path=/");
            ex.getResponseHeaders().add("X-Server", "loopback");
            // The length passed is the byte count of the UTF-8 reply, which a fixed-length
            // response needs.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            // close completes the exchange and releases its streams.
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/orders";

        CamelContext camel = new DefaultCamelContext();
        camel.addRoutes(new RouteBuilder() {
            @Override
            public void configure() {
                from("direct:order").to("http-client:order?httpMethod=POST&bodyType=BODY&body=RAW(#{msg})"
                        + "&serverUrl=RAW(" + url + ")&params=RAW(source=#{metadata.user})&keepCookie=true"
                        + "&headers=RAW({\"X-Order\":\"#{msg.orderId}\",\"X-User\":\"#{metadata.user}\"})"
                        + "&metaDataList=RAW([{\"metaDataKey\":\"amount\",\"type\":\"NUMBER\",\"metaDataValue\":\"#{msg.amount}\"}])");
            }
        });
        camel.start();
        try {
            // request returns the reply exchange, and an error raised in the route is stored on it
            // rather than thrown, hence the check below.
            Exchange out = camel.createProducerTemplate().request("direct:order", e -> {
                e.getIn().setBody("{\"orderId\":42,\"amount\":19.90}");
                e.getIn().setHeader("user", "alice");
            });
            if (out.getException() != null) {
                throw out.getException();
            }
            System.out.println("reply body: " + out.getIn().getBody(String.class));
            System.out.println("headers the route ends with:");
            // A TreeMap sorts the headers by name so the output order is stable.
            new TreeMap<>(out.getIn().getHeaders()).forEach((k, v) -> System.out.println("  " + k + " = " + v));
        } finally {
            camel.stop();
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
