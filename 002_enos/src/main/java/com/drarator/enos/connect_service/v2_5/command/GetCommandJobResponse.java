/*
 * Common response whose payload is a CommandJobInfo. It declares a fixed serialVersionUID for Java
 * serialization compatibility.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.v2_5.vo.CommandJobInfo;

public class GetCommandJobResponse extends EnosCommonRsp<CommandJobInfo> {
	private static final long serialVersionUID = 7196255449433423810L;
}
