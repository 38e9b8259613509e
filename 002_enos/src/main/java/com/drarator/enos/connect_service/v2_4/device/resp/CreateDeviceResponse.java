/*
 * Fixes EnosCommonRsp's payload type to DeviceCreateResult for single device creation replies.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.DeviceCreateResult;

public class CreateDeviceResponse extends EnosCommonRsp<DeviceCreateResult> {

}
