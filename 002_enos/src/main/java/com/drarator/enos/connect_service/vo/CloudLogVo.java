package com.drarator.enos.connect_service.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * One log line the cloud wrote about a device.
 */
@Data
public class CloudLogVo implements Serializable {

    private String orgId;

    private String productKey;

    private String deviceKey;

    private String assetId;

    private String content;

    private Long timestamp;

    private String localtime;
}
