/*
 * Handles the server's answer to authentication. A nonzero code sets the channel's
 * AUTHORIZED_CHANNEL attribute to false and closes the channel. Code 0 sets the attribute to true
 * and writes a SubReq built from the client cached for this subCategory.
 */
package com.drarator.sub.client.internal.netty.processor;

import com.drarator.sub.client.internal.netty.SubClient;
import com.drarator.sub.client.internal.netty.SubClientCache;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.ChannelWriter;
import com.drarator.sub.common.netty.Processor;
import com.drarator.sub.common.utils.Constants;

import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accepted auth: marks the channel authorized and subscribes. Refused: marks it not authorized
 * and closes it, so KeeperHandler shuts the client down instead of reconnecting.
 */
public class AuthRspProcessor implements Processor<SubProto.AuthRsp> {
    private static final Logger LOG = LoggerFactory.getLogger(AuthRspProcessor.class);

    private final SubCategory subCategory;

    public AuthRspProcessor(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void process(ChannelHandlerContext ctx, SubProto.AuthRsp rsp) {
        // Any nonzero code counts as refused; only 0 is success.
        if (rsp.getCode() != 0) {
            LOG.error("auth refused, code: " + rsp.getCode() + ", msg: " + rsp.getMsg());
            // Set before close, so handlers that react to the closed channel already see the
            // refusal.
            ctx.channel().attr(Constants.AUTHORIZED_CHANNEL).set(false);
            ctx.close();
            return;
        }
        LOG.info("auth success");
        ctx.channel().attr(Constants.AUTHORIZED_CHANNEL).set(true);
        SubClient subClient = SubClientCache.get(subCategory);
        // The subId and the category id come from the cached client. The client must therefore be
        // in SubClientCache before the connection is made, which AbstractSubService ensures by
        // putting it there before connect().
        SubProto.SubReq.Builder subReq = SubProto.SubReq.newBuilder().setSubId(subClient.getSubId())
                .setSubType(subClient.getSubCategory().getId());
        // The consumer group is sent only when one is set; otherwise the field stays unset in the
        // request.
        if (null != subClient.getConsumerGroup()) {
            subReq.setConsumerGroup(subClient.getConsumerGroup());
        }
        ChannelWriter.writeToChannel(ctx, subReq.build());
    }
}
