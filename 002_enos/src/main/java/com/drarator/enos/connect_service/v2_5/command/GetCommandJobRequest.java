/*
 * Single-job request with action getJob; it overrides method() to return GET.
 */
package com.drarator.enos.connect_service.v2_5.command;

public class GetCommandJobRequest extends AbstractSingleCommandJobRequest {

	@Override
	public String method() {
		return "GET";
	}

	@Override
	protected String action() {
		return "getJob";
	}
}
