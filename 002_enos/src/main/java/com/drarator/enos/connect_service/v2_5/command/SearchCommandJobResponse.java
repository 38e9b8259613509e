/*
 * Paged V2 response whose items are CommandJobInfo. It declares a fixed serialVersionUID for
 * serialization compatibility.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.v2_5.vo.CommandJobInfo;

public class SearchCommandJobResponse extends EnosPageRspV2<CommandJobInfo> {
	private static final long serialVersionUID = 5243468644999758305L;
}
