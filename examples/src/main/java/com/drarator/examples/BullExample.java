package com.drarator.examples;

import com.teldavik.arch.bull.client.BullClient;
import com.teldavik.arch.bull.client.BullPipeline;
import com.teldavik.arch.bull.client.BullResponse;

import java.util.Map;

/** Sets and reads a key in a namespace, takes and releases a lock, runs a pipeline. Args: [host:port], default localhost:6379 */
public class BullExample {

    public static void main(String[] args) {
        // BullClient has no close and the pool's evictor thread is no daemon, so the JVM is ended here
        try {
            run(args);
            System.exit(0);
        } catch (Exception e) {
            System.err.println("failed: " + e);
            System.exit(1);
        }
    }

    static void run(String[] args) throws Exception {
        String[] hostPort = (args.length > 0 ? args[0] : "localhost:6379").split(":");
        BullClient bull = new BullClient(hostPort[0], Integer.parseInt(hostPort[1]), "example");
        System.out.println("client for " + hostPort[0] + ":" + hostPort[1] + ", namespace \"example\"");

        System.out.println("set greeting -> " + bull.set("greeting", "hello"));
        System.out.println("get greeting -> " + bull.get("greeting"));
        System.out.println("keys example:* -> " + bull.keys("example:*"));

        System.out.println("lock job -> " + bull.lock("job", 1000, 30000));
        System.out.println("lock job again (waits 1 s) -> " + bull.lock("job", 1000, 30000));
        System.out.println("unlock job -> " + bull.unlock("job"));

        // pipelined keys get no namespace prefix, so the key carries it
        BullPipeline pipeline = bull.pipelined();
        try {
            BullResponse<String> reply = pipeline.hmset("example:user", Map.of("name", "Ada", "role", "admin"));
            pipeline.sync();
            System.out.println("pipeline hmset user -> " + reply.get());
        } finally {
            pipeline.close();
        }
        System.out.println("hgetAll user -> " + bull.hgetAll("user"));
        System.out.println("del greeting user -> " + bull.del("greeting", "user"));
    }
}
