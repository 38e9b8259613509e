package com.drarator.sub.common.netty;

import io.netty.channel.ChannelHandlerContext;

/**
 * Handles one inbound message type; registered with RegClientManager by cmdId.
 */
public interface Processor<T> {

    void process(ChannelHandlerContext ctx, T msg);
}
