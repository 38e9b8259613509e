package com.drarator.sub.client.report;

import com.alibaba.fastjson.JSON;
import com.drarator.sub.client.internal.AbstractSubService;
import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.common.exception.SubscribeException;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.model.report.Report;

/**
 * Report subscription subId on the subscription server at host:port, signed in with accessKey and
 * secret.
 */
public class ReportServiceImpl extends AbstractSubService implements IReportService {

    private final String subId;

    public ReportServiceImpl(String host, int port, String accessKey, String secret, String subId) {
        super(SubCategory.REPORT, host, port, accessKey, secret);
        this.subId = subId;
    }

    @Override
    public void subscribe(IReportHandler handler, String topicPrefix) throws SubscribeException {
        subscribe(handler, topicPrefix, null, null);
    }

    @Override
    public void subscribe(IReportHandler handler, String topicPrefix, String qos) throws SubscribeException {
        subscribe(handler, topicPrefix, qos, null);
    }

    /**
     * Only the reports whose topic starts with topicPrefix reach the handler. qos is not sent: the
     * protocol has no field for it, and delivery is at least once (offsets are committed after the
     * handler ran).
     */
    @Override
    public void subscribe(IReportHandler handler, String topicPrefix, String qos,
            ConnectionStateListener connectionStateListener) throws SubscribeException {
        subscribe(subId, message -> {
            Report report = JSON.parseObject(message.getValue(), Report.class);
            if (null == topicPrefix || (null != report.getTopic() && report.getTopic().startsWith(topicPrefix))) {
                handler.eventRead(report);
            }
        }, connectionStateListener);
    }
}
