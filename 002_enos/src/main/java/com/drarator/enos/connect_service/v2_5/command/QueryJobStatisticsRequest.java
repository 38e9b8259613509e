/*
 * Single-job request whose only override sets the action to queryJobStatistics.
 */
package com.drarator.enos.connect_service.v2_5.command;

public class QueryJobStatisticsRequest extends AbstractSingleCommandJobRequest {

	@Override
	protected String action() {
		return "queryJobStatistics";
	}
}
