/*
 * Single-job request whose only override sets the action to deleteJob.
 */
package com.drarator.enos.connect_service.v2_5.command;

public class DeleteCommandJobRequest extends AbstractSingleCommandJobRequest {

	@Override
	protected String action() {
		return "deleteJob";
	}
}
