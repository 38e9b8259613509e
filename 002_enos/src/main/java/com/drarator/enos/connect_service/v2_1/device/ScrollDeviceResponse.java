/*
 * Scroll-style response whose items are typed as DeviceInfo, built on EnosScrollRspV2.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.v2.EnosScrollRspV2;
import com.drarator.enos.connect_service.vo.DeviceInfo;

public class ScrollDeviceResponse extends EnosScrollRspV2<DeviceInfo> {

}
