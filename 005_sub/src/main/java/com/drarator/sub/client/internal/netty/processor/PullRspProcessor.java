/*
 * Matches each PullRsp by id to the waiting RequestFuture and completes it, which releases the
 * thread waiting on that future.
 */
package com.drarator.sub.client.internal.netty.processor;

import com.drarator.sub.client.internal.RequestFuture;
import com.drarator.sub.client.internal.netty.SubClientCache;
import com.drarator.sub.common.generated.SubProto;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.Processor;

import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands a PullRsp to the fired request with the same id.
 */
public class PullRspProcessor implements Processor<SubProto.PullRsp> {
    private static final Logger LOG = LoggerFactory.getLogger(PullRspProcessor.class);

    private final SubCategory subCategory;

    public PullRspProcessor(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void process(ChannelHandlerContext ctx, SubProto.PullRsp rsp) {
        // A linear search over the fired requests. The matching future is completed but not
        // removed from the queue. A response whose future was already polled off and released
        // after the channel closed finds no match and is only logged.
        for (RequestFuture future : SubClientCache.get(subCategory).getFiredRequests()) {
            if (future.getId() == rsp.getId()) {
                future.complete(rsp);
                // Stops at the first match, so if two futures share an id only the first is
                // completed.
                return;
            }
        }
        LOG.warn("no request waits for pull response " + rsp.getId());
    }
}
