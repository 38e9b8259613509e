/*
 * Common response whose payload is a CommandTaskInfo. It declares a fixed serialVersionUID for
 * Java serialization compatibility.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.v2_5.vo.CommandTaskInfo;

public class GetCommandTaskResponse extends EnosCommonRsp<CommandTaskInfo> {
	private static final long serialVersionUID = 1247088335596723909L;
}
