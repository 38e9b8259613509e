/*
 * Holds a firmware file's org, id, product key and version, with Lombok-generated accessors.
 */
package com.drarator.enos.connect_service.vo.ota;

import lombok.Data;

import java.io.Serializable;

/**
 * 固件文件
 */
@Data
public class FirmwareVo implements Serializable {

    private String orgId;

    private String firmwareId;

    private String productKey;

    private String version;
}
