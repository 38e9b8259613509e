package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.Device;

/**
 * 子设备管理 - 获取子设备详情
 */
public class GetDeviceResponse extends EnosCommonRsp<Device> {
}
