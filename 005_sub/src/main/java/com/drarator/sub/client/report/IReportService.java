/*
 * Declares how a client registers an IReportHandler for reports under a topic prefix and later
 * drops the subscription; each call may throw SubscribeException.
 */
package com.drarator.sub.client.report;

import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.common.exception.SubscribeException;

public interface IReportService {

    void subscribe(IReportHandler handler, String topicPrefix)  throws SubscribeException;

    void subscribe(IReportHandler handler, String topicPrefix, String qos)  throws SubscribeException;

    void subscribe(IReportHandler handler, String topicPrefix, String qos, ConnectionStateListener connectionStateListener)  throws SubscribeException;

    void unsubscribe() throws SubscribeException;
}
