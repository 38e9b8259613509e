package com.drarator.enos.orch_component.httpclient.custom;

import com.drarator.enos.component.commons.service.OrchEndpointService;
import com.drarator.enos.component.commons.util.DataUtil;
import com.drarator.enos.orch_component.httpclient.custom.constant.HttpMethod;

import lombok.Getter;
import lombok.Setter;

import org.apache.camel.Consumer;
import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.camel.Producer;
import org.apache.camel.support.DefaultEndpoint;

/**
 * Calls an HTTP server with the options of the uri: http-client:name?httpMethod=GET&amp;serverUrl=...
 */
@Getter
@Setter
public class HttpClientEndpoint extends DefaultEndpoint implements OrchEndpointService {

    private HttpMethod httpMethod;

    private String serverUrl;

    private String params;

    /** JSON object text of the request headers */
    private String headers;

    /** BODY or FORM */
    private String bodyType;

    private String body;

    /** JSON object text of the form fields */
    private String form;

    private String filePath;

    private boolean keepCookie;

    private String authMethod = "NONE";

    private String authUsername;

    private String authPassword;

    private long socketTimeout = 60000L;

    private String nodeId;

    /** JSON array text of the metadata items saved to headers before the call */
    private String metaDataList;

    public HttpClientEndpoint(String uri, HttpClientComponent component) {
        super(uri, component);
    }

    @Override
    public Producer createProducer() throws Exception {
        return new HttpClientProducer(this);
    }

    @Override
    public Consumer createConsumer(Processor processor) throws Exception {
        throw new UnsupportedOperationException("http-client has no consumer: " + getEndpointUri());
    }

    @Override
    public void doSave(Exchange exchange) {
        DataUtil.handleSave(exchange, metaDataList);
    }
}
