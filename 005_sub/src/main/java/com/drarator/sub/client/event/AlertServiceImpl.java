/*
 * Subscribes to alert messages: each message value is parsed as JSON into an Alert and passed to
 * the user's handler, optionally filtered by an id. The two shorter overloads pass null for the
 * filter and for the connection listener. They reach the four-argument method, which gives a
 * message listener to the inherited subscribe.
 */
package com.drarator.sub.client.event;

import com.alibaba.fastjson.JSON;
import com.drarator.sub.client.internal.AbstractSubService;
import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.common.exception.SubscribeException;
import com.drarator.sub.common.model.Alert;
import com.drarator.sub.common.model.SubCategory;

/**
 * Alert subscription on the subscription server at host:port, signed in with accessKey and secret.
 */
public class AlertServiceImpl extends AbstractSubService implements IAlertService {

    public AlertServiceImpl(String host, int port, String accessKey, String secret) {
        super(SubCategory.ALERT, host, port, accessKey, secret);
    }

    @Override
    public void subscribe(IAlertHandler handler, String subId) throws SubscribeException {
        subscribe(handler, subId, null, null);
    }

    @Override
    public void subscribe(IAlertHandler handler, String subId, String dmUnique) throws SubscribeException {
        subscribe(handler, subId, dmUnique, null);
    }

    /**
     * With a dmUnique, only the alerts of that device (assetId) or product (modelId) reach the
     * handler.
     */
    @Override
    public void subscribe(IAlertHandler handler, String subId, String dmUnique,
            ConnectionStateListener connectionStateListener) throws SubscribeException {
        // Runs for each delivered message. Parsing happens before the filter, so alerts that are
        // filtered out are parsed too, and a null dmUnique lets every alert through.
        subscribe(subId, message -> {
            Alert alert = JSON.parseObject(message.getValue(), Alert.class);
            if (null == dmUnique || dmUnique.equals(alert.getAssetId()) || dmUnique.equals(alert.getModelId())) {
                handler.alertRead(alert);
            }
        }, connectionStateListener);
    }
}
