/*
 * Single-item response that carries one DeviceCreateResult.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.DeviceCreateResult;

/**
 * 子设备管理 - 创建子设备
 */
public class CreateDeviceResponse extends EnosCommonRsp<DeviceCreateResult> {

    /**
     * Fixes the serialized form's version.
     */
    private static final long serialVersionUID = -6957184311782577558L;
}
