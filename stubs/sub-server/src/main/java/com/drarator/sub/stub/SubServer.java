// Stand-in for the subscription service (not available to this project): same framing (varint32 +
// TransferPkg, gzip above 50 bytes at ver 1) and protocol as the 005_sub client. AuthReq is checked
// with HashUtil.signAuth, SubReq starts reading at the committed offsets of the subId, each PullReq
// is answered once, in order, with the next records of an in-memory topic per subType (an empty
// pull is held HOLD_MS first), CommitDTO offsets are stored. dropConnections() closes every
// connection, as a lost network would.
package com.drarator.sub.stub;

import com.drarator.sub.client.internal.netty.ClientEncoder;
import com.drarator.sub.common.HashUtil;
import com.drarator.sub.common.generated.Common;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.AuthDO;
import com.drarator.sub.common.model.Pair;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.TransferVer;
import com.google.protobuf.ByteString;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubServer {
    private static final Logger LOG = LoggerFactory.getLogger(SubServer.class);

    private static final long HOLD_MS = 300;

    private static final int MAX_BATCH = 10;

    private final String accessKey;

    private final String secret;

    /** topic name -> records; the offset of a record is its index. */
    private final Map<String, List<String>> topics = new ConcurrentHashMap<>();

    /** subId|consumerGroup|topic|partition -> next offset to read. */
    private final Map<String, Long> committed = new ConcurrentHashMap<>();

    private final AtomicInteger authRequests = new AtomicInteger();

    private final NioEventLoopGroup group = new NioEventLoopGroup(1);

    private final ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    public SubServer(String accessKey, String secret) {
        this.accessKey = accessKey;
        this.secret = secret;
    }

    /** Listens on a free loopback port and returns it. */
    public int start() throws InterruptedException {
        ServerBootstrap bootstrap = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(), new ClientEncoder(null), new Session());
                    }
                });
        InetSocketAddress address = (InetSocketAddress) bootstrap.bind("127.0.0.1", 0).sync().channel().localAddress();
        LOG.info("subscription stand-in listening on " + address);
        return address.getPort();
    }

    public void stop() {
        channels.close().awaitUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    public void publish(SubCategory category, String value) {
        List<String> records = topics.computeIfAbsent(topic(category.getId()), k -> new ArrayList<>());
        synchronized (records) {
            records.add(value);
        }
    }

    /** The next offset the subscription subId (no consumer group) will read of category's topic. */
    public long committed(String subId, SubCategory category) {
        return committed.getOrDefault(key(subId, "", topic(category.getId()), 0), 0L);
    }

    public int authRequests() {
        return authRequests.get();
    }

    public void dropConnections() {
        channels.close().awaitUninterruptibly();
    }

    private static String topic(int subType) {
        SubCategory category = SubCategory.getSubCategory(subType);
        return null == category ? "unknown" : category.name().toLowerCase();
    }

    private static String key(String subId, String group, String topic, int partition) {
        return subId + "|" + group + "|" + topic + "|" + partition;
    }

    /** State of one connection; all its methods run on the connection's event loop. */
    private class Session extends SimpleChannelInboundHandler<ByteBuf> {

        private String subId;

        private String consumerGroup;

        private String topic;

        private long position = -1;

        /** pending pulls in arrival order: {id, answer-empty-after ms} */
        private final Deque<long[]> pulls = new ArrayDeque<>();

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            channels.add(ctx.channel());
            // this server speaks ver 1: bodies over 50 bytes are gzipped both ways
            TransferVer.setChannelVer(ctx, 1);
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) throws Exception {
            Common.TransferPkg pkg = Common.TransferPkg.parseFrom(new ByteBufInputStream(frame));
            ByteString data = pkg.getData();
            if (pkg.getZip()) {
                try (GZIPInputStream in = new GZIPInputStream(data.newInput())) {
                    data = ByteString.readFrom(in);
                }
            }
            switch (pkg.getCmdId()) {
                case 2 -> auth(ctx, SubProto.AuthReq.parseFrom(data));
                case 6 -> subscribe(ctx, SubProto.SubReq.parseFrom(data));
                case 4 -> pull(ctx, SubProto.PullReq.parseFrom(data).getId());
                case 8 -> commit(SubProto.CommitDTO.parseFrom(data));
                default -> { } // 0: IdleReq
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            LOG.warn("closing connection: " + cause);
            ctx.close();
        }

        private void auth(ChannelHandlerContext ctx, SubProto.AuthReq req) {
            authRequests.incrementAndGet();
            String expected = HashUtil.signAuth(new AuthDO(req.getSubId(), accessKey, secret));
            boolean ok = accessKey.equals(req.getAccessKey()) && expected.equals(req.getSign());
            if (ok) {
                subId = req.getSubId();
            }
            LOG.info("auth of " + req.getSubId() + (ok ? " accepted" : " refused"));
            ctx.writeAndFlush(new Pair<>(3, SubProto.AuthRsp.newBuilder().setCode(ok ? 0 : 401)
                    .setMsg(ok ? "ok" : "invalid accessKey or sign").build()));
        }

        private void subscribe(ChannelHandlerContext ctx, SubProto.SubReq req) {
            boolean ok = null != subId && subId.equals(req.getSubId());
            if (ok) {
                consumerGroup = req.getConsumerGroup();
                topic = topic(req.getSubType());
                position = committed.getOrDefault(key(subId, consumerGroup, topic, 0), 0L);
                LOG.info("subscription " + subId + " reads " + topic + " from offset " + position);
            }
            ctx.writeAndFlush(new Pair<>(7, SubProto.SubRsp.newBuilder().setCode(ok ? 0 : 403)
                    .setMsg(ok ? "ok" : "not authorized").build()));
        }

        private void pull(ChannelHandlerContext ctx, long id) {
            if (position < 0) {
                answer(ctx, id, 403, List.of());
                return;
            }
            pulls.add(new long[] {id, System.currentTimeMillis() + HOLD_MS});
            drain(ctx);
            if (!pulls.isEmpty()) {
                ctx.executor().schedule(() -> expire(ctx), HOLD_MS, TimeUnit.MILLISECONDS);
            }
        }

        /** Answers the pending pulls in order while there are records for them. */
        private void drain(ChannelHandlerContext ctx) {
            while (!pulls.isEmpty()) {
                List<SubProto.Message> batch = read();
                if (batch.isEmpty()) {
                    return;
                }
                answer(ctx, pulls.poll()[0], 0, batch);
                position += batch.size();
            }
        }

        private void expire(ChannelHandlerContext ctx) {
            drain(ctx);
            while (!pulls.isEmpty() && pulls.peek()[1] <= System.currentTimeMillis()) {
                answer(ctx, pulls.poll()[0], 0, List.of());
            }
        }

        private List<SubProto.Message> read() {
            List<String> records = topics.computeIfAbsent(topic, k -> new ArrayList<>());
            List<SubProto.Message> batch = new ArrayList<>();
            synchronized (records) {
                for (long offset = position; offset < records.size() && batch.size() < MAX_BATCH; offset++) {
                    batch.add(SubProto.Message.newBuilder().setTopic(topic).setPartition(0).setOffset(offset)
                            .setValue(records.get((int) offset)).build());
                }
            }
            return batch;
        }

        private void answer(ChannelHandlerContext ctx, long id, int code, List<SubProto.Message> batch) {
            ctx.writeAndFlush(new Pair<>(5, SubProto.PullRsp.newBuilder().setId(id).setCode(code)
                    .setMsgDTO(SubProto.MsgDTO.newBuilder().addAllMessages(batch)).build()));
        }

        private void commit(SubProto.CommitDTO commits) {
            if (null == subId) {
                return;
            }
            for (SubProto.Commit c : commits.getCommitsList()) {
                committed.put(key(subId, consumerGroup, c.getTopic(), c.getPartition()), c.getOffset());
            }
        }
    }
}
