/*
 * Response type that binds the EnosPageRspV2 page envelope to EventVo elements.
 */
package com.drarator.enos.connect_service.v2_1.event;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.EventVo;

public class SearchEventResponse extends EnosPageRspV2<EventVo>{
	
}
