package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * 子设备管理 - 启用子设备
 */
public class EnableDeviceResponse extends EnosCommonRsp<String> {
}
