/*
 * Response whose payload is typed as Device, via EnosCommonRsp.
 */
package com.drarator.enos.connect_service.v2_1.device.topo;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.Device;

public class GetGatewayResponse extends EnosCommonRsp<Device> {

}
