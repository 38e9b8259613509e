/*
 * Reads a single device by GET, using action "get" and the single-device identifiers.
 */
package com.drarator.enos.connect_service.v2_1.device;

/**
 * 子设备管理 - 获取子设备详情
 */
public class GetDeviceRequest extends AbstractSingleDeviceRequest {

    @Override
    public String method() {
        return "GET";
    }

    @Override
    protected String action() {
        return "get";
    }

}
