/*
 * Paged V2 response whose items are CommandTaskInfo. It declares a fixed serialVersionUID so its
 * serialized form stays compatible.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.v2_5.vo.CommandTaskInfo;

public class SearchCommandTaskResponse extends EnosPageRspV2<CommandTaskInfo> {
	private static final long serialVersionUID = 2960343753505090869L;
}
