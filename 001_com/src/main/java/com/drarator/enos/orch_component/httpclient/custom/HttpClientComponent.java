/*
 * Camel component for the "http-client" scheme that turns each URI into an HttpClientEndpoint and
 * holds an optional ResumeBreakpointExtension, which HttpClientProducer reads to decide whether
 * failed messages are persisted and resumed.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import com.drarator.enos.orch.share.ComponentExtension;
import com.drarator.enos.orch.share.ResumeBreakpointExtension;
import com.drarator.enos.orch_component.httpclient.custom.constant.HttpMethod;

import java.util.Map;

import org.apache.camel.Endpoint;
import org.apache.camel.spi.Metadata;
import org.apache.camel.spi.annotations.Component;
import org.apache.camel.support.DefaultComponent;

/**
 * Represents the component that manages {@link HttpClientEndpoint}.
 */
@Component("http-client")
public class HttpClientComponent extends DefaultComponent implements ComponentExtension {

	/**
	 * Stays null unless setResumeExtension is called; HttpClientProducer treats null as resume
	 * handling switched off.
	 */
	@Metadata(description = "extension")
	private ResumeBreakpointExtension resumeExtension;

	@Override
	protected Endpoint createEndpoint(String uri, String remaining, Map<String, Object> parameters) throws Exception {
		HttpClientEndpoint endpoint = new HttpClientEndpoint(uri, this);

		// The value must match an HttpMethod constant name exactly, or valueOf throws and no
		// endpoint is created; removing it here first leaves setProperties to bind only the
		// remaining options.
		String httpMethod = getAndRemoveOrResolveReferenceParameter(parameters, "httpMethod", String.class);
		endpoint.setHttpMethod(HttpMethod.valueOf(httpMethod));
		setProperties(endpoint, parameters);
		return endpoint;
	}

	@Override
	public void setResumeExtension(ResumeBreakpointExtension resumeExtension) {
		this.resumeExtension = resumeExtension;
	}

	@Override
	public ResumeBreakpointExtension getResumeExtension()
	{
		return resumeExtension;
	}
}
