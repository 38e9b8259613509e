/*
 * Sends action "enable" by POST, using the single-device identifiers.
 */
package com.drarator.enos.connect_service.v2_1.device;

/**
 * 子设备管理 - 启用子设备
 */
public class EnableDeviceRequest extends AbstractSingleDeviceRequest {

    @Override
    protected String action() {
        return "enable";
    }
}
