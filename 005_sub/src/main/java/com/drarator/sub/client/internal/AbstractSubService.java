package com.drarator.sub.client.internal;

import com.drarator.sub.client.internal.netty.SubClient;
import com.drarator.sub.client.internal.netty.SubClientCache;
import com.drarator.sub.common.model.SubCategory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One subscription at a time over a SubClient of the given subCategory, which the handlers of its
 * channel find through SubClientCache.
 */
public abstract class AbstractSubService {

    private final SubCategory subCategory;

    private final String host;

    private final int port;

    private final String accessKey;

    private final String secret;

    private SubClient subClient;

    private AtomicBoolean delivering;

    protected AbstractSubService(SubCategory subCategory, String host, int port, String accessKey, String secret) {
        this.subCategory = subCategory;
        this.host = host;
        this.port = port;
        this.accessKey = accessKey;
        this.secret = secret;
    }

    protected synchronized void subscribe(String subId, MessageListener listener,
            ConnectionStateListener connectionStateListener) {
        AtomicBoolean on = new AtomicBoolean(true);
        SubClient client = new SubClient(subCategory).setSubCategory(subCategory).setHost(host).setPort(port)
                .setAccessKey(accessKey).setSecret(secret).setSubId(subId)
                // a batch being handed out when unsubscribe() runs is not delivered further
                .setMessageListener(message -> {
                    if (on.get()) {
                        listener.onMessage(message);
                    }
                })
                .setConnectionStateListener(connectionStateListener);
        SubClientCache.put(subCategory, client);
        client.connect();
        this.subClient = client;
        this.delivering = on;
    }

    /**
     * Returns once the connection is closed, so that a following subscribe() cannot meet the
     * events of this one.
     */
    public synchronized void unsubscribe() {
        if (null == subClient) {
            return;
        }
        delivering.set(false);
        subClient.shutdownGracefully().awaitUninterruptibly();
        subClient = null;
    }
}
