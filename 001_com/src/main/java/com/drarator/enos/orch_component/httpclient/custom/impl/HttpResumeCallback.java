/*
 * Replays a stored message by building a new exchange from the producer's endpoint, with the
 * message's metadata as headers and its msg as body. It then runs that exchange through the same
 * HTTP producer, so a resumed message takes the producer's normal request path.
 */
package com.drarator.enos.orch_component.httpclient.custom.impl;

import com.drarator.enos.orch.share.ResumeCallback;
import com.drarator.enos.orch.share.data.Message;
import com.drarator.enos.orch_component.httpclient.custom.HttpClientProducer;

import org.apache.camel.Exchange;

/**
 * Replays a persisted message (msg + metadata) through the producer that registered it.
 */
public class HttpResumeCallback implements ResumeCallback {

    private final HttpClientProducer producer;

    public HttpResumeCallback(HttpClientProducer producer) {
        this.producer = producer;
    }

    @Override
    public void resume(Message message) throws Exception {
        Exchange exchange = producer.getEndpoint().createExchange();
        exchange.getIn().setHeaders(message.getMetadata());
        exchange.getIn().setBody(message.getMsg());
        producer.process(exchange);
    }
}
