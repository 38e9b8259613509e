package com.drarator.sub.client.internal;

import com.drarator.sub.common.generated.SubProto;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One fired PullReq waiting for the PullRsp with the same id. complete(null) releases a pull that
 * will never be answered.
 */
public class RequestFuture {

    private final long id;

    private final CountDownLatch done = new CountDownLatch(1);

    private volatile SubProto.PullRsp value;

    public RequestFuture(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public SubProto.PullRsp value() {
        return value;
    }

    public void complete(SubProto.PullRsp value) {
        this.value = value;
        done.countDown();
    }

    public boolean awaitDone(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }
}
