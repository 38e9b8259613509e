/*
 * Exercises the client against real Redis servers started by RedisServers: one shared server for
 * plain commands, locks and namespaces, plus an extra password-protected server. Locks take a
 * name, a wait time and a lease time in milliseconds. The tests check that a held lock blocks
 * others for up to the wait and that an expired lease frees it. They also check that a namespace
 * prefixes keys but not keys() patterns.
 */
package com.teldavik.arch.bull.client;

import static org.junit.jupiter.api.Assertions.*;

import com.teldavik.arch.bull.exception.BullException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class BullClientTest {
    /**
     * Started once for the class; port is the shared server used by every test except the password
     * one.
     */
    static RedisServers servers = new RedisServers();
    static int port;

    @BeforeAll
    static void start() throws Exception {
        port = servers.start();
    }

    @AfterAll
    static void stop() throws Exception {
        servers.close();
    }

    @Test
    void standaloneJobs() throws Exception {
        BullClient bull = new BullClient("127.0.0.1", port);
        assertEquals("OK", bull.set("k", "v"));
        assertEquals("v", bull.get("k"));
        // With nx the write happens only if the key is absent. k exists, so null is returned; nx
        // does not, so OK is returned and px 10000 gives it a TTL.
        assertNull(bull.set("k", "w", "nx", "px", 10000));
        assertEquals("OK", bull.set("nx", "w", "nx", "px", 10000));
        assertTrue(bull.ttl("nx") > 0);
        // expire counts in seconds, so ttl read right after is still above 90.
        assertEquals(1L, bull.expire("k", 100));
        assertTrue(bull.ttl("k") > 90);

        // enQueue and deQueue take the oldest item first (a); pushStack and popStack take the
        // newest (b).
        bull.enQueue("q", "a", "b");
        assertEquals("a", bull.deQueue("q"));
        bull.pushStack("s", "a", "b");
        assertEquals("b", bull.popStack("s"));

        bull.hset("h", "f", "1");
        bull.hmset("h".getBytes(), Map.of("g".getBytes(), "2".getBytes()));
        // hmget answers in the order of the fields asked for.
        assertEquals(List.of("1", "2"), bull.hmget("h", "f", "g"));
        bull.sadd("set", "a", "b");
        assertEquals(Set.of("a", "b"), bull.smembers("set"));
        bull.rpush("l", "a", "b", "c");
        assertEquals(List.of("a", "b", "c"), bull.lrange("l", 0, -1));

        assertTrue(bull.lock("job", 100, 60000));
        // While the 60 s lease is held, a second lock call fails after its 100 ms wait, even from
        // the same client.
        assertFalse(bull.lock("job", 100, 60000));
        assertTrue(bull.unlock("job"));
        assertTrue(bull.lock("job", 100, 60000));

        BullPipeline pipeline = bull.pipelined();
        BullResponse<String> reply = pipeline.hmset("ph", Map.of("a", "1"));
        pipeline.sync();
        pipeline.close();
        // The pipelined reply is read only after sync.
        assertEquals("OK", reply.get());
        assertEquals("1", bull.hget("ph", "a"));
    }

    @Test
    void passwordServerNeedsItsPassword() throws Exception {
        // Each start call brings up another server, here one that demands a password.
        int securePort = servers.start("--requirepass", "secret");
        assertEquals("OK", new BullClient("127.0.0.1", securePort, "ns", "secret").set("k", "v"));
        // the proxy hands the BullException itself to the caller
        BullClient noPassword = new BullClient("127.0.0.1", securePort);
        assertThrows(BullException.class, () -> noPassword.get("k"));
    }

    @Test
    void lockTimeouts() throws Exception {
        BullClient bull = new BullClient("127.0.0.1", port);
        // A negative time is refused with BullException.
        assertThrows(BullException.class, () -> bull.lock("neg", -1));

        assertTrue(bull.lock("lease", 100, 300));
        long start = System.nanoTime();
        assertFalse(bull.lock("lease", 150, 300));
        // The failing lock waits its full 150 ms before giving up.
        assertTrue(System.nanoTime() - start >= 150_000_000L);
        // By now the first 300 ms lease, taken at least 450 ms ago, has run out.
        Thread.sleep(300);
        assertTrue(bull.lock("lease", 100, 300), "the lease expired");

        // after its lease ran out, a holder's unlock leaves the lock another client took since
        Thread.sleep(300);
        BullClient other = new BullClient("127.0.0.1", port);
        assertTrue(other.lock("lease", 100, 60000));
        assertFalse(bull.unlock("lease"));
        // other's 60 s lease still holds, so bull cannot take the lock back.
        assertFalse(bull.lock("lease", 100, 300));
        assertTrue(other.unlock("lease"));
    }

    @Test
    void namespaceRules() throws Exception {
        BullClient ns = new BullClient("127.0.0.1", port, "ns");
        ns.set("nk", "v");
        ns.lock("order", 100, 60000);
        ns.hmset("bh".getBytes(), Map.of("f".getBytes(), "1".getBytes()));
        assertEquals("1", ns.hget("bh", "f"));
        try (Jedis raw = new Jedis("127.0.0.1", port)) {
            // Plain, hash and lock keys all get the ns: prefix, and a lock is stored under
            // BullLock plus its name.
            assertEquals("v", raw.get("ns:nk"));
            assertTrue(raw.exists("ns:BullLockorder"));
            assertEquals("1", raw.hget("ns:bh", "f"));
        }
        // keys() takes the pattern as given; no namespace leaves keys unchanged
        assertEquals(Set.of(), ns.keys("nk"));
        assertEquals(Set.of("ns:nk"), ns.keys("ns:nk"));
        assertEquals("v", new BullClient("127.0.0.1", port, "").get("ns:nk"));
    }
}
