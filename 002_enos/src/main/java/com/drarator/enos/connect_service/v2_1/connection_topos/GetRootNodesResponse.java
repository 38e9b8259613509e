package com.drarator.enos.connect_service.v2_1.connection_topos;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.v2_1.connection_topos.vo.NodeInfoVo;

import java.util.List;

/**
 * @see GetRootNodesRequest
 */
public class GetRootNodesResponse extends EnosCommonRsp<List<NodeInfoVo>> {
}
