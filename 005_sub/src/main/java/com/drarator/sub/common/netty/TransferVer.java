package com.drarator.sub.common.netty;

import io.netty.channel.ChannelHandlerContext;
import io.netty.util.AttributeKey;

/**
 * Protocol version of a channel, taken from the ver of the packages its peer sends; 0 until the
 * first one is seen.
 */
public class TransferVer {

    private static final AttributeKey<Integer> CHANNEL_VER = AttributeKey.valueOf("channelVer");

    public static int getChannelVer(ChannelHandlerContext ctx) {
        Integer ver = ctx.channel().attr(CHANNEL_VER).get();
        return null == ver ? 0 : ver;
    }

    public static void setChannelVer(ChannelHandlerContext ctx, int ver) {
        ctx.channel().attr(CHANNEL_VER).set(ver);
    }
}
