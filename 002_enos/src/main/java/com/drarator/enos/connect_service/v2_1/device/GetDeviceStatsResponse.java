/*
 * Response type whose payload is typed as DeviceStats, with its behaviour inherited from
 * EnosCommonRsp.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.DeviceStats;

public class GetDeviceStatsResponse extends EnosCommonRsp<DeviceStats> {

}
