package com.drarator.sub.client.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A worker loop of SubClient; run() loops until disable() sets closed.
 */
public class SubThread extends Thread {

    protected AtomicBoolean closed = new AtomicBoolean(false);

    public SubThread(String name, boolean daemon) {
        super(name);
        setDaemon(daemon);
    }

    public void disable() {
        closed.set(true);
    }
}
