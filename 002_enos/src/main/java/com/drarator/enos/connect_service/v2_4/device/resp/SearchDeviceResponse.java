/*
 * Fixes EnosPageRspV2's element type to Device for paged device search replies.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.Device;

public class SearchDeviceResponse extends EnosPageRspV2<Device> {

}
