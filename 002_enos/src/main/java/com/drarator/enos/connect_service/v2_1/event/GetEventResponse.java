/*
 * Response type that binds the common response envelope to a single EventVo.
 */
package com.drarator.enos.connect_service.v2_1.event;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.EventVo;

public class GetEventResponse extends EnosCommonRsp<EventVo>{
	
}
