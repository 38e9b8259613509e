package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * 子设备管理 - 删除子设备
 */
public class DeleteDeviceResponse extends EnosCommonRsp<String> {
}
