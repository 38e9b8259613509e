package com.drarator.enos.connect_service.v2_1.connection_topos;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.v2_1.connection_topos.vo.SimpleNodeInfoVo;

import java.util.List;
import java.util.Map;

/**
 * @see GetDevicePathsRequest
 */
public class GetDevicePathsResponse extends EnosCommonRsp<Map<String, List<List<SimpleNodeInfoVo>>>> {
}
