/*
 * Serializable record of one device event, naming its organisation, product, device and asset,
 * with raw output text, a parsed output map, a numeric timestamp beside a local time string, and
 * localized names.
 */
package com.drarator.enos.connect_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class EventVo implements Serializable {
    private static final long serialVersionUID = 5761617363400210646L;

    private String eventId;

    private String orgId;

    private String productKey;

    private String deviceKey;

    private String assetId;

    private String tslEventKey;

    private String tslEventType;

    private String output;

    private Map<String, Object> outputData;

    private Long timestamp;

    private String localtime;

    private StringI18n eventName;

    private Map<String, StringI18n> outputNames;
}
