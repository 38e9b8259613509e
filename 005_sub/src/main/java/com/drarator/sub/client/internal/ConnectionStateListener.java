package com.drarator.sub.client.internal;

/**
 * Told when the subscription's connection is made and when it is lost.
 */
public interface ConnectionStateListener {

    void connected();

    void disconnected();
}
