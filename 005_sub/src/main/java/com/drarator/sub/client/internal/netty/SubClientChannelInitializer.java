package com.drarator.sub.client.internal.netty;

import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.client.internal.RequestFuture;
import com.drarator.sub.common.generated.Common;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.Processor;
import com.drarator.sub.common.netty.RegClientManager;
import com.drarator.sub.common.netty.TransferVer;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pipeline of a subscription channel: varint32 frames, ClientEncoder out; TransferPkg decoding
 * and dispatch to the registered processors in, then KeeperHandler (auth and reconnect).
 */
public class SubClientChannelInitializer extends ChannelInitializer<SocketChannel> {

    private final SubCategory subCategory;

    private final boolean logging;

    public SubClientChannelInitializer(SubCategory subCategory, boolean logging) {
        this.subCategory = subCategory;
        this.logging = logging;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        if (logging) {
            pipeline.addLast(new LoggingHandler(LogLevel.DEBUG));
        }
        pipeline.addLast(new ProtobufVarint32FrameDecoder());
        pipeline.addLast(new ClientEncoder(subCategory));
        // Before KeeperHandler, so that it sees a closed channel first (see channelInactive).
        pipeline.addLast(new TransferPkgDecoder(subCategory));
        pipeline.addLast(new KeeperHandler(subCategory));
    }

    static class TransferPkgDecoder extends SimpleChannelInboundHandler<ByteBuf> {
        private static final Logger LOG = LoggerFactory.getLogger(TransferPkgDecoder.class);

        private final SubCategory subCategory;

        TransferPkgDecoder(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) throws Exception {
            Common.TransferPkg pkg = Common.TransferPkg.parseFrom(new ByteBufInputStream(frame));
            TransferVer.setChannelVer(ctx, pkg.getVer());
            ByteString data = pkg.getZip() ? unzip(pkg.getData()) : pkg.getData();

            Parser<?> parser = RegClientManager.getParser(subCategory, pkg.getCmdId());
            Processor processor = RegClientManager.getProcessor(subCategory, pkg.getCmdId());
            if (null == parser || null == processor) {
                LOG.warn("no processor for cmd#" + pkg.getCmdId());
                return;
            }
            processor.process(ctx, parser.parseFrom(data));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            releasePulls();
            if (ctx.executor().isShuttingDown()) {
                // The client is shut down (unsubscribe): KeeperHandler would reconnect, so it is
                // not told; the listener is.
                ConnectionStateListener listener = SubClientCache.get(subCategory).getConnectionStateListener();
                if (null != listener) {
                    listener.disconnected();
                }
                return;
            }
            // The send thread may still queue the one pull it was blocked on; release it too, well
            // before KeeperHandler reconnects (5 s), which drops the queued futures unanswered.
            ctx.executor().schedule(this::releasePulls, 1, TimeUnit.SECONDS);
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            LOG.warn("channel exception, closing: " + cause);
            ctx.close();
        }

        /**
         * Pulls of a lost channel are never answered: completing them at once saves the user
         * process thread a wait of requestTimeout for each.
         */
        private void releasePulls() {
            BlockingQueue<RequestFuture> fired = SubClientCache.get(subCategory).getFiredRequests();
            RequestFuture future;
            while (null != fired && null != (future = fired.poll())) {
                future.complete(null);
            }
        }

        private static ByteString unzip(ByteString data) throws IOException {
            try (GZIPInputStream in = new GZIPInputStream(data.newInput())) {
                return ByteString.readFrom(in);
            }
        }
    }
}
