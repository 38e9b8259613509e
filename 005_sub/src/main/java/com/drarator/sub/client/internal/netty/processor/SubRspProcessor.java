/*
 * Handles the server's answer to a SubReq. A nonzero code is only logged, so the channel stays
 * open but no pulling starts. Code 0 starts pulling through the client cached for this
 * subCategory.
 */
package com.drarator.sub.client.internal.netty.processor;

import com.drarator.sub.client.internal.netty.SubClientCache;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.Processor;

import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accepted subscription: starts pulling on this channel.
 */
public class SubRspProcessor implements Processor<SubProto.SubRsp> {
    private static final Logger LOG = LoggerFactory.getLogger(SubRspProcessor.class);

    private final SubCategory subCategory;

    public SubRspProcessor(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void process(ChannelHandlerContext ctx, SubProto.SubRsp rsp) {
        if (rsp.getCode() != 0) {
            LOG.error("subscribe refused, code: " + rsp.getCode() + ", msg: " + rsp.getMsg());
            return;
        }
        LOG.info("subscribe success");
        // The context is passed on, so the pulls go out on the channel that received this answer.
        SubClientCache.get(subCategory).startPull(ctx);
    }
}
