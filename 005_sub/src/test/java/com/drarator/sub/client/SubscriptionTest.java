/*
 * Integration tests that start a SubServer on a fresh port for each test and publish alert or
 * report JSON into it. They then subscribe through the client services and poll with await until
 * deliveries or server-side committed offsets reach the expected counts. Handlers append to
 * received while the test thread reads it. Each test unsubscribes at its end, and stopServer runs
 * after every test. Several waits and sleeps are sized against the 5 s reconnect delay and the 3 s
 * commit interval.
 */
package com.drarator.sub.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.drarator.sub.client.event.AlertServiceImpl;
import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.client.report.ReportServiceImpl;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.stub.SubServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The alert and report subscriptions of 005_sub against the stand-in subscription server.
 */
@Timeout(60)
class SubscriptionTest {

    private static final String AK = "test-ak";

    private static final String SECRET = "test-secret";

    private SubServer server;

    private int port;

    /**
     * Written by handler threads and read by the test thread. It is fresh for each test because
     * JUnit creates a new instance per test method.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @BeforeEach
    void startServer() throws Exception {
        server = new SubServer(AK, SECRET);
        // start returns the bound port, which each client below connects to.
        port = server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    @Test
    void alertsArriveInOrderAndOffsetsAreCommitted() throws Exception {
        // Published before subscribing, so all 25 alerts are waiting when the client connects.
        publishAlerts(0, 25, "pump-1");
        AlertServiceImpl alerts = new AlertServiceImpl("127.0.0.1", port, AK, SECRET);
        alerts.subscribe(alert -> received.add(alert.getAlertId()), "sub-order");

        await(() -> received.size() >= 25, 10_000);
        // Exact list equality checks order as well as the absence of duplicates or extra items.
        assertEquals(ids(0, 25), received);
        // the first batch is committed at once, the rest after the 3 s commit interval
        await(() -> server.committed("sub-order", SubCategory.ALERT) == 25, 10_000);
        alerts.unsubscribe();
    }

    @Test
    void dmUniqueSelectsOneDeviceAndListenerSeesConnectionState() throws Exception {
        publishAlerts(0, 3, "pump-1");
        publishAlerts(3, 6, "pump-2");
        publishAlerts(6, 8, "pump-1");
        Listener listener = new Listener();
        AlertServiceImpl alerts = new AlertServiceImpl("127.0.0.1", port, AK, SECRET);
        // The third argument selects assetId pump-1. Alerts 3 to 5 belong to pump-2 and are
        // expected to be skipped, while all 8 offsets are still expected to be committed.
        alerts.subscribe(alert -> received.add(alert.getAlertId()), "sub-device", "pump-1", listener);

        // Waiting on the commit count rather than on received ensures the skipped alerts have been
        // passed over too before the list is compared.
        await(() -> server.committed("sub-device", SubCategory.ALERT) == 8, 10_000);
        assertEquals(List.of("alert-0", "alert-1", "alert-2", "alert-6", "alert-7"), received);
        assertEquals(1, listener.connected.get());
        alerts.unsubscribe();
        // The disconnect callback is checked right after unsubscribe returns, so it must have run
        // by then.
        assertEquals(1, listener.disconnected.get());
    }

    @Test
    void reportsOfTopicPrefixArriveWithTheirEventValue() throws Exception {
        // Two of the three topics start with /sys/pk1/, the prefix subscribed to below.
        for (String topic : List.of("/sys/pk1/event/post", "/sys/pk2/event/post", "/sys/pk1/event/alarm")) {
            server.publish(SubCategory.REPORT, JSON.toJSONString(Map.of("topic", topic, "assetId", "dev-1",
                    "value", Map.of("type", "info", "outputData", Map.of("temp", 21)))));
        }
        List<String> types = new CopyOnWriteArrayList<>();
        ReportServiceImpl reports = new ReportServiceImpl("127.0.0.1", port, AK, SECRET, "sub-report");
        reports.subscribe(report -> {
            received.add(report.getTopic());
            types.add(report.getValue().getType() + ":" + report.getValue().getOutputData().get("temp"));
        }, "/sys/pk1/", "1");

        // All 3 offsets are expected, including the one for the report filtered out by prefix.
        await(() -> server.committed("sub-report", SubCategory.REPORT) == 3, 10_000);
        assertEquals(List.of("/sys/pk1/event/post", "/sys/pk1/event/alarm"), received);
        // Checks that the nested value object is parsed, both its type and its outputData map.
        assertEquals(List.of("info:21", "info:21"), types);
        reports.unsubscribe();
    }

    @Test
    void unsubscribeEndsDeliveryThreadsAndConnection() throws Exception {
        publishAlerts(0, 1, "pump-1");
        AlertServiceImpl alerts = new AlertServiceImpl("127.0.0.1", port, AK, SECRET);
        alerts.subscribe(alert -> received.add(alert.getAlertId()), "sub-stop");
        await(() -> received.size() == 1, 10_000);

        alerts.unsubscribe();
        // Published after unsubscribe, so this alert must never reach the handler.
        publishAlerts(1, 2, "pump-1");
        Thread.sleep(6_000); // longer than the 5 s reconnect delay
        assertEquals(List.of("alert-0"), received);
        // A single auth request shows the client did not reconnect after unsubscribing.
        assertEquals(1, server.authRequests());
        // The client's worker threads are found by name, and none may still exist after
        // unsubscribe.
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(
                t -> t.getName().equals("send-thread") || t.getName().equals("user-process-thread")));
    }

    @Test
    void reconnectsAfterDroppedConnectionAndResumesWithoutDuplicates() throws Exception {
        publishAlerts(0, 5, "pump-1");
        AlertServiceImpl alerts = new AlertServiceImpl("127.0.0.1", port, AK, SECRET);
        alerts.subscribe(alert -> received.add(alert.getAlertId()), "sub-reconnect");
        await(() -> server.committed("sub-reconnect", SubCategory.ALERT) == 5, 10_000);

        // Closing the server-side connections sends the client through its reconnect path before 5
        // new alerts arrive.
        server.dropConnections();
        publishAlerts(5, 10, "pump-1");
        // reconnect after 5 s; a pull left waiting on the lost channel would hold delivery 30 s
        await(() -> received.size() >= 10, 12_000);
        // The short pause gives any duplicate redelivery time to show up before exact equality is
        // checked.
        Thread.sleep(500);
        assertEquals(ids(0, 10), received);
        // Two auth requests: the first connect and the one reconnect.
        assertEquals(2, server.authRequests());
        alerts.unsubscribe();
    }

    @Test
    void wrongSecretStopsTheClient() throws Exception {
        publishAlerts(0, 1, "pump-1");
        Listener listener = new Listener();
        AlertServiceImpl alerts = new AlertServiceImpl("127.0.0.1", port, AK, "wrong-secret");
        alerts.subscribe(alert -> received.add(alert.getAlertId()), "sub-wrong", null, listener);

        // A refused auth is expected to produce exactly one disconnect callback within 5 s.
        await(() -> listener.disconnected.get() == 1, 5_000);
        Thread.sleep(6_000); // no reconnect after the 5 s delay
        // One auth, one connect callback and no alerts after the delay: a refused auth ends the
        // client without any retry.
        assertEquals(1, server.authRequests());
        assertEquals(1, listener.connected.get());
        assertTrue(received.isEmpty());
        alerts.unsubscribe();
    }

    /**
     * Alert i gets id alert-i, value i and occurTime base plus i, so ids(from, to) lists them in
     * publish order.
     */
    private void publishAlerts(int from, int to, String assetId) {
        for (int i = from; i < to; i++) {
            server.publish(SubCategory.ALERT, JSON.toJSONString(Map.of("alertId", "alert-" + i, "assetId", assetId,
                    "measurepointId", "temperature", "value", String.valueOf(i), "occurTime", 1700000000000L + i)));
        }
    }

    private static List<String> ids(int from, int to) {
        return IntStream.range(from, to).mapToObj(i -> "alert-" + i).collect(Collectors.toList());
    }

    /**
     * Polls every 50 ms and fails with the timeout message once timeoutMs passes without the
     * condition holding.
     */
    private static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "condition not met in " + timeoutMs + " ms");
            Thread.sleep(50);
        }
    }

    /**
     * Atomic counters let the test thread read counts updated from the listener callbacks.
     */
    private static class Listener implements ConnectionStateListener {

        final AtomicInteger connected = new AtomicInteger();

        final AtomicInteger disconnected = new AtomicInteger();

        @Override
        public void connected() {
            connected.incrementAndGet();
        }

        @Override
        public void disconnected() {
            disconnected.incrementAndGet();
        }
    }
}
