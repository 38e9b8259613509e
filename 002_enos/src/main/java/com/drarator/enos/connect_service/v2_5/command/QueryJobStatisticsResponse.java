/*
 * Common response whose payload is a CommandJobStatistic. It declares a fixed serialVersionUID so
 * its serialized form stays compatible.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.v2_5.vo.CommandJobStatistic;

public class QueryJobStatisticsResponse extends EnosCommonRsp<CommandJobStatistic> {
	private static final long serialVersionUID = -7764306495968324156L;
}
