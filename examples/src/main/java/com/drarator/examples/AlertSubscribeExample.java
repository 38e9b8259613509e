/*
 * Runs an alert subscription end to end in one process. Alerts are published into a SubServer
 * before it starts, then a client subscribes with the server's credentials. A latch of 3 lets main
 * wait until the handler has counted down once per alert.
 */
package com.drarator.examples;

import com.alibaba.fastjson.JSON;
import com.drarator.sub.client.event.AlertServiceImpl;
import com.drarator.sub.client.event.IAlertService;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.stub.SubServer;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the subscription stand-in with 3 alerts on a free loopback port, subscribes to alerts, prints each one, unsubscribes. */
public class AlertSubscribeExample {

    public static void main(String[] args) throws Exception {
        SubServer server = new SubServer("example-ak", "example-secret");
        for (int i = 1; i <= 3; i++) {
            server.publish(SubCategory.ALERT, JSON.toJSONString(Map.of("alertId", "alert-" + i, "assetId", "pump-" + i,
                    "measurepointId", "temperature", "value", String.valueOf(80 + i), "occurTime", System.currentTimeMillis())));
        }
        // start binds a free port and returns it, and the client must use that same port.
        int port = server.start();
        System.out.println("stand-in subscription server on 127.0.0.1:" + port + " with 3 alerts");

        IAlertService alerts = new AlertServiceImpl("127.0.0.1", port, "example-ak", "example-secret");
        CountDownLatch received = new CountDownLatch(3);
        alerts.subscribe(alert -> {
            System.out.println("alert read: " + alert);
            received.countDown();
        }, "example-sub");
        // await returns false rather than throwing if 15 s pass first, so the printout shows
        // whether all alerts came.
        System.out.println("all 3 alerts read: " + received.await(15, TimeUnit.SECONDS));

        // Unsubscribing while the server is still up ends the client's delivery threads and
        // connection before the server stops.
        alerts.unsubscribe();
        System.out.println("unsubscribed");
        server.stop();
    }
}
