/*
 * Inbound handler that authenticates when the connection opens and decides what happens when it
 * closes. On activation it takes the credentials of the SubClient cached for its category, signs
 * them and writes an AuthReq. On close it notifies the client's connection state listener, then
 * checks the channel's authorization attribute. FALSE shuts the client down for good, while null
 * or TRUE starts a reconnect on a separate thread after a 5-second pause.
 */
package com.drarator.sub.client.internal.netty;

import com.drarator.sub.common.HashUtil;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.AuthDO;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.ChannelWriter;
import com.drarator.sub.common.utils.Constants;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 当连接建立后，向服务器发送授权请求
 */
public class KeeperHandler extends ChannelInboundHandlerAdapter {
    private static final Logger LOG = LoggerFactory.getLogger(KeeperHandler.class);

    /**
     * Key used to fetch the owning SubClient from SubClientCache on every channel event.
     */
    SubCategory subCategory;

    public KeeperHandler(SubCategory subCategory) {
        super();
        this.subCategory = subCategory;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        LOG.info("channel active: " + ctx.channel().remoteAddress());
        SubClient subClient = SubClientCache.get(subCategory);
        String subId = subClient.getSubId();
        String accessKey = subClient.getAccessKey();
        String secret = subClient.getSecret();
        AuthDO authDO = new AuthDO(subId, accessKey, secret);
        // The secret goes only into the signature; the AuthReq carries the access key, subId, sign
        // and sub type, but not the secret itself.
        String sign = HashUtil.signAuth(authDO);

        // Activation is passed on to later handlers before the auth request is written.
        super.channelActive(ctx);
        ChannelWriter.writeToChannel(ctx, SubProto.AuthReq.newBuilder()
                .setAccessKey(subClient.getAccessKey()).setSubId(subId).setSign(sign)
                .setSubType(subClient.getSubCategory().getId()).build());
        LOG.info("sent auth info");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        LOG.info("channel inactive...");

        // Read before the listener runs. A TRUE value takes the same reconnect path as null.
        Boolean authorizedChannel = ctx.channel().attr(Constants.AUTHORIZED_CHANNEL)
                .get();

        // Failures in the listener are caught and logged, so they cannot stop the shutdown or
        // reconnect decision below.
        try {
            SubClient subClient = SubClientCache.get(subCategory);
            if (null != subClient.getConnectionStateListener()) {
                subClient.getConnectionStateListener().disconnected();
            }
        } catch (Exception e) {
            LOG.warn("fail to execute connection state listener", e);
        }


        // null 表示尚未收到授权响应，false 表示授权失败
        if (null != authorizedChannel && Boolean.FALSE.equals(authorizedChannel)) {
            LOG.info("auth failed, Client will be closed");

            // Shutting down ends the client's event loop, and this path starts no reconnect
            // thread.
            SubClientCache.get(subCategory).shutdownGracefully();

            return;
        }

        if (null == authorizedChannel) {
            LOG.warn("no auth rsp returned, continue retry");
        }

        // A separate thread does the 5-second wait so the event loop is not blocked. An interrupt
        // only cuts the wait short; the reconnect still happens.
        new Thread() {
            @Override
            public void run() {
                try {
                    TimeUnit.SECONDS.sleep(5);
                } catch (InterruptedException e) {
                    LOG.error("Thread Interrupted", e);
                }
                LOG.info("reconnect sub client.");
                SubClient subClient = SubClientCache.get(subCategory);
                subClient.connect();
            }
        }.start();

        super.channelInactive(ctx);
    }

}
