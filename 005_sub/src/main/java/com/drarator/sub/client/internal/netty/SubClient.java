/*
 * Netty subscriber client that connects, authenticates, pulls message batches in a loop and
 * commits the offsets it has consumed. The constructor registers command ids and response
 * processors for its category, builds the bootstrap and adds a shutdown hook; connect() opens the
 * channel and retries every 5 seconds while it fails. After startPull, a send thread puts pull
 * futures into the bounded firedRequests queue and writes PullReq messages. A user-process thread
 * waits on the head future, hands the messages to the MessageListener, records offsets and commits
 * them from time to time. The queue's capacity limits how many pulls are outstanding at once.
 */
package com.drarator.sub.client.internal.netty;

import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.client.internal.MessageListener;
import com.drarator.sub.client.internal.RequestFuture;
import com.drarator.sub.client.internal.SubThread;
import com.drarator.sub.client.internal.netty.processor.AuthRspProcessor;
import com.drarator.sub.client.internal.netty.processor.PullRspProcessor;
import com.drarator.sub.client.internal.netty.processor.SubRspProcessor;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.model.TPartition;
import com.drarator.sub.common.netty.ChannelWriter;
import com.drarator.sub.common.netty.RegClientManager;
import com.drarator.sub.common.utils.CommonUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubClient {
    private static final Logger LOG = LoggerFactory.getLogger(SubClient.class);

    // mandatory fields
    private String host = "localhost";

    private int port = 9003;

    private String accessKey;

    private String secret;

    private SubCategory subCategory;

    private String subId;

    private String consumerGroup;

    // settings
    private boolean autoCommit = true;

    /**
     * Minimum gap in milliseconds between auto commits. With 3000, a commit goes out only once
     * more than 3000 ms have passed since the last one.
     */
    private int commitInterval = 3000;

    // customization
    private MessageListener msgListener;

    private ConnectionStateListener connectionStateListener;

    /**
     * Milliseconds the user-process thread waits on each pull future before treating it as having
     * no response.
     */
    private int requestTimeout = 30000;

    /**
     * Capacity of firedRequests. 2 lets one more pull be fired while the head is still being
     * awaited, and 1 allows one pull at a time. It is read only when connect() first creates the
     * queue, so pre-fetch settings must be made before the first connect.
     */
    private int requestQueueCap = 2;

    // internal fields
    private BlockingQueue<RequestFuture> firedRequests;

    /**
     * Time of the last commit sent. Starting at 0 lets the first non-empty commit go out at once.
     */
    private long lastCommit = 0;

    /**
     * Last consumed offset per topic partition since the last commit; the commit sends each value
     * plus one.
     */
    private Map<TPartition, Long> consumedOffsets;

    /**
     * Source of PullReq ids, which are also the ids of the matching RequestFutures.
     */
    private AtomicLong idGen = new AtomicLong(0);

    /**
     * Makes sure the two worker threads are created only once, across all reconnects.
     */
    private AtomicBoolean threadStarted = new AtomicBoolean(false);

    private SendThread sendThread;

    private UserProcessThread userProcessThread;

    private Bootstrap bootstrap;

    private NioEventLoopGroup clientEventLoopGroup = new NioEventLoopGroup();

    /**
     * Maps command ids to message classes for this category, and gives response types a processor.
     * For example, AuthReq goes out as command 2 and AuthRsp comes back as command 3.
     */
    private void register(SubCategory subCategory) {
        RegClientManager.register(subCategory, 0, SubProto.IdleReq.class);
        RegClientManager.register(subCategory, 2, SubProto.AuthReq.class);
        RegClientManager.register(subCategory, 3, SubProto.AuthRsp.class, new AuthRspProcessor(subCategory));
        RegClientManager.register(subCategory, 6, SubProto.SubReq.class);
        RegClientManager.register(subCategory, 7, SubProto.SubRsp.class, new SubRspProcessor(subCategory));
        RegClientManager.register(subCategory, 4, SubProto.PullReq.class);
        RegClientManager.register(subCategory, 5, SubProto.PullRsp.class, new PullRspProcessor(subCategory));
        RegClientManager.register(subCategory, 8, SubProto.CommitDTO.class);
    }

    /**
     * The argument is used only for registration, the pipeline and the shutdown hook;
     * getSubCategory() returns whatever setSubCategory set. The hook looks the client up in
     * SubClientCache by category, so it disables the threads of the client cached there when the
     * JVM exits.
     */
    public SubClient(final SubCategory subCategory) {
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                SendThread sendThread = SubClientCache.get(subCategory).sendThread;
                if (sendThread != null)
                    sendThread.disable();

                UserProcessThread userProcessThread = SubClientCache.get(subCategory).userProcessThread;
                if (userProcessThread != null)
                    userProcessThread.disable();
                LOG.info(subCategory + " process has exited.");
            }
        }));

        register(subCategory);

        consumedOffsets = new ConcurrentHashMap<>();

        this.bootstrap = new Bootstrap();
        this.bootstrap.group(this.clientEventLoopGroup);
        this.bootstrap.channel(NioSocketChannel.class);
        // Uses the default host and port; setHost and setPort update the address later.
        this.bootstrap.remoteAddress(host, port);
        this.bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        this.bootstrap.option(ChannelOption.TCP_NODELAY, true);

        this.bootstrap.handler(new SubClientChannelInitializer(subCategory, false));
    }

    public void connect() {
        // a reconnect that was scheduled before shutdownGracefully() is dropped
        if (this.clientEventLoopGroup.isShuttingDown()) {
            return;
        }
        // The queue is created lazily, with the capacity in effect at the first connect.
        if (null == this.firedRequests) {
            this.firedRequests = new LinkedBlockingQueue<>(requestQueueCap);
        }
        // Drops futures left from the previous connection, so the user-process thread does not
        // keep waiting on pulls sent over a closed channel.
        this.firedRequests.clear();

        this.bootstrap.connect().addListener(new ChannelFutureListener() {
            public void operationComplete(ChannelFuture f) throws Exception {
                if (!f.isSuccess()) {
                    // The retry runs on the channel's event loop and repeats every 5 seconds until
                    // a connect succeeds or the loop is shutting down.
                    f.channel().eventLoop().schedule(new Runnable() {
                        public void run() {
                            SubClient.this.connect();
                        }
                    }, 5L, TimeUnit.SECONDS);
                    LOG.info("connect failed, try again later");
                } else {
                    LOG.info("connect success");
                    if (null != SubClient.this.connectionStateListener) {
                        SubClient.this.connectionStateListener.connected();
                    }
                }
            }
        });
    }

    /**
     * The first call creates both daemon threads. Later calls, such as after a reconnect, only
     * hand the new context to the threads that are already running.
     */
    public void startPull(ChannelHandlerContext ctx) {
        if (this.threadStarted.compareAndSet(false, true)) {
            this.sendThread = new SendThread(ctx);
            this.sendThread.setDaemon(true);
            this.sendThread.start();

            this.userProcessThread = new UserProcessThread(ctx);
            this.userProcessThread.setDaemon(true);
            this.userProcessThread.start();
        } else {
            this.sendThread.resetCtx(ctx);
            this.userProcessThread.resetCtx(ctx);
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecret() {
        return secret;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public String getSubId() {
        return subId;
    }

    public String getConsumerGroup() {
        return consumerGroup;
    }

    public BlockingQueue<RequestFuture> getFiredRequests() {
        return firedRequests;
    }

    public SubClient setHost(String host) {
        this.host = host;
        this.bootstrap.remoteAddress(this.host, this.port);
        return this;
    }

    public SubClient setPort(int port) {
        this.port = port;
        this.bootstrap.remoteAddress(this.host, this.port);
        return this;
    }

    public SubClient setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public SubClient setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public SubClient setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
        return this;
    }

    public SubClient setSubId(String subId) {
        this.subId = subId;
        return this;
    }

    public SubClient setConsumerGroup(String consumerGroup) {
        this.consumerGroup = consumerGroup;
        return this;
    }

    public SubClient setMessageListener(MessageListener listener) {
        this.msgListener = listener;
        return this;
    }

    public SubClient setConnectionStateListener(ConnectionStateListener connectionStateListener) {
        this.connectionStateListener = connectionStateListener;
        return this;
    }

    public ConnectionStateListener getConnectionStateListener() {
        return connectionStateListener;
    }

    public SubClient enableAutoCommit() {
        this.autoCommit = true;
        return this;
    }

    public SubClient disableAutoCommit() {
        this.autoCommit = false;
        return this;
    }

    public SubClient setAutoCommitInterval(int interval) {
        this.commitInterval = interval;
        return this;
    }

    public SubClient enablePreFetch() {
        this.requestQueueCap = 2;
        return this;
    }

    public SubClient disablePreFetch() {
        this.requestQueueCap = 1;
        return this;
    }

    public SubClient setRequestTimeout(int timeout) {
        this.requestTimeout = timeout;
        return this;
    }

    /**
     * Builds one commit per partition at the consumed offset plus one; for example, a last
     * consumed offset of 41 is committed as 42. The map is then emptied, so each offset is sent
     * once.
     */
    private SubProto.CommitDTO takeOutCommits() {
        SubProto.CommitDTO.Builder builder = SubProto.CommitDTO.newBuilder();
        for (Map.Entry<TPartition, Long> entry : this.consumedOffsets.entrySet()) {
            TPartition tp = entry.getKey();
            Long offset = entry.getValue() + 1;
            builder.addCommits(
                    SubProto.Commit.newBuilder().setTopic(tp.topic()).setPartition(tp.partition())
                            .setOffset(offset).build());
        }
        this.consumedOffsets.clear();
        return builder.build();
    }

    /** Stops the pull threads and the event loop; the future completes when the loop has ended. */
    public Future<?> shutdownGracefully() {
        if (null != this.sendThread) {
            this.sendThread.disable();
        }
        if (null != this.userProcessThread) {
            this.userProcessThread.disable();
        }
        return this.clientEventLoopGroup.shutdownGracefully();
    }

    /**
     * Keeps firing pull requests. Each round that cannot send raises the back-off, and a
     * successful send resets it to zero.
     */
    private class SendThread extends SubThread {

        private long idleCnt = 0;

        private AtomicReference<ChannelHandlerContext> ctx = new AtomicReference<>();

        private SendThread(ChannelHandlerContext ctx) {
            super("send-thread", false);
            this.ctx.set(ctx);
        }

        public void run() {
            while (!closed.get()) {
                if (firePullRequest()) {
                    this.idleCnt = 0; // reset
                } else {
                    this.idleCnt += 1;
                }
                // The back-off is applied after every round, including successful ones, where
                // idleCnt is 0.
                CommonUtils.doBackoff(idleCnt);
            }
        }

        public void resetCtx(ChannelHandlerContext ctx) {
            this.ctx.set(ctx);
        }

        private boolean firePullRequest() {
            // No context yet, or a channel that is not writable, counts as an idle round.
            if (null == ctx.get() || !ctx.get().channel().isWritable()) {
                return false;
            }
            SubProto.PullReq pull = SubProto.PullReq.newBuilder().setId(idGen.getAndIncrement()).build();
            RequestFuture future = new RequestFuture(pull.getId());
            try {
                // put blocks while the queue is full, which caps outstanding pulls. The future is
                // queued before the request is written, so it is already in the queue when the
                // response comes in.
                firedRequests.put(future);
            } catch (InterruptedException e) {
                LOG.error("put firedRequests queue exception. ", e);
                return false;
            }
            ChannelWriter.writeToChannel(ctx.get(), pull);
            return true;
        }
    }

    /**
     * Takes pull responses in the order the pulls were sent, delivers their messages and tracks
     * offsets for commit.
     */
    private class UserProcessThread extends SubThread {

        private long idleCnt = 0;

        private AtomicReference<ChannelHandlerContext> ctx = new AtomicReference<>();

        private UserProcessThread(ChannelHandlerContext ctx) {
            super("user-process-thread", false);
            this.ctx.set(ctx);
        }

        public void run() {
            while (!closed.get()) {
                // peek leaves the head in the queue while it is awaited, so it keeps holding a
                // slot and limits how many more pulls can be fired.
                RequestFuture rf = firedRequests.peek();
                if (null == rf) {
                    this.idleCnt += 1;
                    CommonUtils.doBackoff(this.idleCnt);
                    continue;
                }
                this.idleCnt = 0;

                SubProto.PullRsp response = null;
                try {
                    // awaitDone returning false means the timeout passed, and response stays null.
                    if (rf.awaitDone(requestTimeout, TimeUnit.MILLISECONDS)) {
                        response = rf.value();
                    }
                } catch (InterruptedException e) {
                    LOG.error("future await interrupted.", e);
                }

                // Removes rf only if it is still the head, because connect() may have cleared the
                // queue in the meantime; removing rf itself leaves a pull queued since then.
                synchronized (firedRequests) {
                    if (rf == firedRequests.peek()) {
                        firedRequests.remove(rf);
                    }
                }

                // no response received
                if (null == response) {
                    LOG.warn(
                            String.format("wait for response of future (%d) timeout.", rf.getId()));
                    // A pull that timed out is not retried; the loop moves on to the next head.
                    continue;
                }

                // A non-zero code is only logged, and any messages in the batch are still
                // processed.
                if (response.getCode() != 0) {
                    LOG.warn("receive rsp code: " + response.getCode());
                }

                if (LOG.isDebugEnabled()) {
                    LOG.debug(
                            "receive message batch size: " + response.getMsgDTO().getMessagesCount());
                }

                for (SubProto.Message message : response.getMsgDTO().getMessagesList()) {
                    // Without a listener the rest of the batch is skipped, and none of its offsets
                    // are recorded.
                    if (null == msgListener) {
                        LOG.error("msgListener is null");
                        break;
                    }
                    // Messages carrying this marker value are not delivered, but their offsets
                    // still count as consumed.
                    if (!"_*NMM!_".equals(message.getValue())) {
                        msgListener.onMessage(message);
                    }
                    // Later messages overwrite earlier ones for the same partition, so the offset
                    // of the last message in the batch is kept.
                    consumedOffsets.put(new TPartition(message.getTopic(), message.getPartition()),
                            message.getOffset());
                }

                doAutoCommit();
            }
        }

        public void resetCtx(ChannelHandlerContext ctx) {
            this.ctx.set(ctx);
        }

        /**
         * For example, with an interval of 3000 and lastCommit at 10000, nothing is sent at 13000
         * and a commit goes out at 13001. lastCommit moves only when something was actually sent.
         */
        private void doAutoCommit() {
            if (!autoCommit) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastCommit <= commitInterval) {
                return;
            }
            SubProto.CommitDTO commitDTO = takeOutCommits();
            // An empty commit is not sent, and the interval check runs again after the next batch.
            if (commitDTO.getCommitsCount() > 0) {
                ChannelWriter.writeToChannel(ctx.get(), commitDTO, 3000);
                lastCommit = now;

                if (LOG.isDebugEnabled()) {
                    LOG.debug("Auto commit: " + commitDTO.toString());
                }
            }
        }
    }

}
