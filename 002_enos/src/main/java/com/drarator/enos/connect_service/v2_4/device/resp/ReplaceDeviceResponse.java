/*
 * Fixes EnosCommonRsp's payload type to DeviceReplaceResult, the result type of a device
 * replacement reply.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.DeviceReplaceResult;

public class ReplaceDeviceResponse extends EnosCommonRsp<DeviceReplaceResult> {

}
