package com.drarator.enos.connect_service.v2_1.connection_topos;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.v2_1.connection_topos.vo.NodeChangeVo;

/**
 * @see SearchNodeChangesRequest
 */
public class SearchNodeChangesResponse extends EnosPageRspV2<NodeChangeVo> {
}
