package com.drarator.sub.common.model;

import lombok.Data;

/**
 * One alert as delivered by an alert subscription (the JSON value of a message).
 */
@Data
public class Alert {

    private String alertId;

    /**
     * 设备唯一标识
     */
    private String assetId;

    /**
     * 产品（模型）唯一标识
     */
    private String modelId;

    private String measurepointId;

    private String value;

    private Long occurTime;
}
