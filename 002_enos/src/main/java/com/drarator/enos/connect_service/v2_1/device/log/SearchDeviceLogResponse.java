/*
 * Paged response whose items are typed as DeviceLogVo, built on EnosPageRspV2.
 */
package com.drarator.enos.connect_service.v2_1.device.log;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.DeviceLogVo;

public class SearchDeviceLogResponse extends EnosPageRspV2<DeviceLogVo> {
}
