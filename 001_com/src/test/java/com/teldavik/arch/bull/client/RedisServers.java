/*
 * Starts local redis-server processes for tests and stops them in close. Each server gets a free
 * loopback port and its own temp folder. start launches the server with persistence off, then
 * polls the port until a connection succeeds. cluster calls start three times with cluster mode
 * on, gives each node a third of the 16384 slots, has the later nodes meet the first, and waits
 * for cluster_state:ok. close stops the processes and then deletes the files in the folders.
 */
package com.teldavik.arch.bull.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import redis.clients.jedis.Jedis;
import redis.clients.util.SafeEncoder;

/** redis-server processes on free loopback ports, each in its own temp folder; close stops them. */
class RedisServers implements AutoCloseable {
    /**
     * Filled by start; close destroys these in the order they were started.
     */
    private final List<Process> processes = new ArrayList<>();
    /**
     * Every folder handed out by tempDir; close deletes the files in them after the processes
     * stop.
     */
    private final List<Path> dirs = new ArrayList<>();

    /**
     * Binding port 0 lets the OS choose a free loopback port; the socket closes before the number
     * is returned.
     */
    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** A temp folder that close deletes. */
    Path tempDir() throws IOException {
        Path dir = Files.createTempDirectory("bull");
        dirs.add(dir);
        return dir;
    }

    int start(String... args) throws Exception {
        int port = freePort();
        Path dir = tempDir();
        // The empty --save and appendonly no turn off persistence, and --dir keeps files such as
        // nodes.conf inside the temp folder.
        List<String> cmd = new ArrayList<>(List.of("redis-server", "--port", "" + port, "--bind", "127.0.0.1",
                "--save", "", "--appendonly", "no", "--dir", dir.toString()));
        cmd.addAll(Arrays.asList(args));
        // stdout and stderr both go to the log file in the folder that the failure message names.
        processes.add(new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("log").toFile()).start());
        // Polls up to 100 times, 50 ms apart (about 5 seconds), and returns at the first
        // connection that succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return port;
            } catch (IOException e) {
                Thread.sleep(50);
            }
        }
        // The process stays in the processes list, so close still stops it.
        throw new IllegalStateException("redis-server did not start, see " + dir);
    }

    /** Three masters sharing the 16384 slots. */
    int[] cluster() throws Exception {
        int[] ports = new int[3];
        int[] busPorts = new int[3];
        for (int i = 0; i < 3; i++) {
            // The bus port is chosen here because MEET below has to name the first node's bus
            // port.
            busPorts[i] = freePort();
            ports[i] = start("--cluster-enabled", "yes", "--cluster-config-file", "nodes.conf",
                    "--cluster-port", "" + busPorts[i]);
            try (Jedis j = new Jedis("127.0.0.1", ports[i])) {
                // Integer division splits the slots 0–5460, 5461–10921 and 10922–16383, so each
                // slot goes to exactly one node.
                j.clusterAddSlots(IntStream.range(i * 16384 / 3, (i + 1) * 16384 / 3).toArray());
                if (i > 0) {
                    // Sends CLUSTER MEET with ip, port and bus port through the raw client. It
                    // then reads the status reply. Node 0 meets no one, and gossip joins the rest.
                    j.getClient().cluster(SafeEncoder.encodeMany("MEET", "127.0.0.1", "" + ports[0], "" + busPorts[0]));
                    j.getClient().getStatusCodeReply();
                }
            }
        }
        for (int port : ports) {
            try (Jedis j = new Jedis("127.0.0.1", port)) {
                // Waits up to 200 × 100 ms per node and returns even if ok never appears.
                for (int i = 0; i < 200 && !j.clusterInfo().contains("cluster_state:ok"); i++) {
                    Thread.sleep(100);
                }
            }
        }
        return ports;
    }

    @Override
    public void close() throws Exception {
        for (Process p : processes) {
            // Waits for the process to exit so its folder is no longer in use when deleted.
            p.destroy();
            p.waitFor(10, TimeUnit.SECONDS);
        }
        for (Path dir : dirs) {
            try (var files = Files.walk(dir)) {
                // Reverse path order deletes children before their parent folder.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }
}
