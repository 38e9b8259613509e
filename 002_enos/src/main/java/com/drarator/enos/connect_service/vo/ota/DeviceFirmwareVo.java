package com.drarator.enos.connect_service.vo.ota;

import lombok.Data;

import java.io.Serializable;

/**
 * 设备升级信息: the firmware version a device reports.
 */
@Data
public class DeviceFirmwareVo implements Serializable {

    private String orgId;

    private String assetId;

    private String productKey;

    private String deviceKey;

    private String version;
}
