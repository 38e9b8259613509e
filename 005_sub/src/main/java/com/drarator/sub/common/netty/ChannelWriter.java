/*
 * Writes and flushes a message to a Netty channel. One overload returns at once; the other blocks
 * for up to a timeout and logs a warning when the write did not succeed in time.
 */
package com.drarator.sub.common.netty;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelWriter {
    private static final Logger LOG = LoggerFactory.getLogger(ChannelWriter.class);

    public static void writeToChannel(ChannelHandlerContext ctx, Object msg) {
        ctx.writeAndFlush(msg);
    }

    /**
     * Waits up to timeoutMs for the write to finish and logs a failure; not for the event loop.
     */
    public static void writeToChannel(ChannelHandlerContext ctx, Object msg, long timeoutMs) {
        ChannelFuture future = ctx.writeAndFlush(msg);
        try {
            // await returns false on timeout, and a write that finished but failed also falls
            // through to the warning.
            if (future.await(timeoutMs) && future.isSuccess()) {
                return;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the warning below still reports the
            // future's state.
            Thread.currentThread().interrupt();
        }
        // isDone tells a failed write, which has a cause, apart from one still pending after
        // timeoutMs.
        LOG.warn("fail to write " + msg.getClass().getSimpleName() + ": "
                + (future.isDone() ? future.cause() : "timeout"));
    }
}
