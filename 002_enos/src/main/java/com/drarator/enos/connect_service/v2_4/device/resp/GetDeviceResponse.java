/*
 * Fixes EnosCommonRsp's payload type to Device for replies that return one device.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.Device;

public class GetDeviceResponse extends EnosCommonRsp<Device> {

}
