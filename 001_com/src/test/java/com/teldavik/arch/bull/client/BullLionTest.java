/*
 * Reads per-name settings from a ZooKeeper server run inside the test. name.addr holds host:port
 * pairs joined by ";", name.mode picks cluster (1) or standalone (0), and name.password holds a
 * password. The cluster test checks key spread, keys() across nodes, pipelines, pool use, lease
 * expiry and a failed rebuild. The standalone test checks that changing the settings moves a
 * running client to another server.
 */
package com.teldavik.arch.bull.client;

import static org.junit.jupiter.api.Assertions.*;

import com.teldavik.arch.bull.exception.BullException;
import com.teldavik.arch.bull.util.LionUtil;
import com.teldavik.arch.lion.EnvZooKeeperConfig;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

/** Clients built by cluster name from config in an in-process ZooKeeper. */
class BullLionTest {
    static {
        // Set in a static initializer so it is in place before ZooKeeper classes create their
        // loggers.
        System.setProperty("org.slf4j.simpleLogger.log.org.apache.zookeeper", "error");
    }

    static RedisServers servers = new RedisServers();
    static ServerCnxnFactory factory;
    static ZooKeeper zk;

    @BeforeAll
    static void start() throws Exception {
        var dir = servers.tempDir().toFile();
        // Port 0 picks a free port, and at most 20 connections are accepted per client host.
        factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 20);
        // The temp folder holds both snapshots and the transaction log; 2000 is the tick time in
        // milliseconds.
        factory.startup(new ZooKeeperServer(dir, dir, 2000));
        String address = "127.0.0.1:" + factory.getLocalPort();
        // The clients under test find ZooKeeper through this property, so it is set before any
        // BullClient is built.
        System.setProperty(EnvZooKeeperConfig.ZK_ADDRESS_PROPERTY, address);
        // A plain ZooKeeper client with an empty watcher, used only to write settings.
        zk = new ZooKeeper(address, 30000, e -> { });
    }

    @AfterAll
    static void stop() throws Exception {
        zk.close();
        factory.shutdown();
        servers.close();
    }

    /**
     * Writes one setting as a top-level node, creating it the first time and overwriting it after
     * that; version -1 accepts any current version.
     */
    static void put(String key, String value) throws Exception {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        if (zk.exists("/" + key, false) == null) {
            zk.create("/" + key, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
        } else {
            zk.setData("/" + key, data, -1);
        }
    }

    @Test
    void clusterByName() throws Exception {
        int[] ports = servers.cluster();
        put("c1.addr", IntStream.of(ports).mapToObj(p -> "127.0.0.1:" + p).collect(Collectors.joining(";")));
        put("c1.mode", "1");
        BullClient bull = new BullClient("c1");
        Set<String> keys = IntStream.range(0, 30).mapToObj(i -> "key" + i).collect(Collectors.toSet());
        for (String key : keys) {
            bull.set(key, key + "v");
        }
        for (int port : ports) {
            try (Jedis node = new Jedis("127.0.0.1", port)) {
                // Finding some of the 30 keys on every node shows the client writes through the
                // cluster, not to a single node.
                assertFalse(node.keys("key*").isEmpty(), "keys spread over every node");
            }
        }
        assertEquals("key7v", bull.get("key7"));
        // keys() gathers matches from all nodes, not from just one.
        assertEquals(keys, bull.keys("key*"));

        BullPipeline pipeline = bull.pipelined();
        for (String key : keys) {
            pipeline.hmset("p" + key, Map.of("n", key));
        }
        pipeline.sync();
        pipeline.close();
        for (String key : keys) {
            assertEquals(key, bull.hget("p" + key, "n"));
        }

        // refresh hands the borrowed connections back, so the node pools (128 each) never run dry
        pipeline = bull.pipelined();
        for (int i = 0; i < 130; i++) {
            pipeline.hmset("pkey0", Map.of("n", "r" + i));
            // Each round borrows connections for one hmset, and refresh must return them; 130
            // rounds go past a pool of 128.
            pipeline.refresh();
        }
        pipeline.close();
        // A plain get after close shows the client still has connections to use.
        assertEquals("key7v", bull.get("key7"));

        // after its lease ran out, a holder's unlock leaves the lock another client took since
        BullClient other = new BullClient("c1");
        // The lease is 200 ms, so after the 300 ms sleep other can take the lock.
        assertTrue(bull.lock("job", 100, 200));
        Thread.sleep(300);
        assertTrue(other.lock("job", 100, 60000));
        assertFalse(bull.unlock("job"));
        assertTrue(other.unlock("job"));

        // a cluster that cannot be reached fails the client; a rebuild keeps the working client
        String notCluster = "127.0.0.1:" + servers.start();
        put("c2.addr", notCluster);
        put("c2.mode", "1");
        // The address is a standalone server, which cannot serve as a cluster, so building c2
        // fails.
        assertThrows(BullException.class, () -> new BullClient("c2"));
        put("c1.addr", notCluster);
        // Polls up to 100 times at 50 ms, about 5 s, until the settings source reports the new
        // c1.addr.
        for (int i = 0; i < 100 && !notCluster.equals(LionUtil.getInstance().getValue("c1.addr")); i++) {
            Thread.sleep(50);
        }
        bull.rebuildClient();
        // key7 still reads from the first cluster after the rebuild against the bad address.
        assertEquals("key7v", bull.get("key7"));
    }

    @Test
    void standaloneRebuildsOnChange() throws Exception {
        int first = servers.start();
        int second = servers.start("--requirepass", "pw");
        // Each server gets its own who value, so the read tells which server the client is using.
        try (Jedis a = new Jedis("127.0.0.1", first); Jedis b = new Jedis("127.0.0.1", second)) {
            a.set("who", "first");
            b.auth("pw");
            b.set("who", "second");
        }
        put("s1.addr", "127.0.0.1:" + first);
        // mode 0 selects a standalone client.
        put("s1.mode", "0");
        BullClient bull = new BullClient("s1");
        assertEquals("first", bull.get("who"));

        // The password is written before the address, and no rebuild call follows, so the client
        // must pick up the change itself.
        put("s1.password", "pw");
        put("s1.addr", "127.0.0.1:" + second);
        String who = null;
        // Polls up to 100 times at 100 ms, about 10 s; a BullException during the switch counts as
        // not switched yet.
        for (int i = 0; i < 100 && !"second".equals(who); i++) {
            Thread.sleep(100);
            try {
                who = bull.get("who");
            } catch (BullException e) {
                who = null;
            }
        }
        assertEquals("second", who);
    }
}
