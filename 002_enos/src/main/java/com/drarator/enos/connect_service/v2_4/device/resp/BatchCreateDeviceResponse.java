/*
 * Fixes EnosBatchRsp's element type to DeviceCreateResult for batch device creation replies.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;
import com.drarator.enos.connect_service.vo.DeviceCreateResult;

public class BatchCreateDeviceResponse extends EnosBatchRsp<DeviceCreateResult> {

}
