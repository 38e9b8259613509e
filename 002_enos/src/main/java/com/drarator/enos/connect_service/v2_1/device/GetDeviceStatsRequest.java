/*
 * Asks for device statistics by GET, by organization and optionally product.
 */
package com.drarator.enos.connect_service.v2_1.device;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * 子设备管理 - 设备统计
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GetDeviceStatsRequest extends AbstractDeviceRequest {

    private String orgId;
    private String productKey;


    /**
     * Unlike productKey, orgId is put in even when null, so the map then holds an orgId key with a
     * null value. For example, with orgId null and productKey null the map is {action=getStats,
     * orgId=null}.
     */
    public Map<String, Object> queryParams() {
        Map<String,Object> map = new HashMap<>(3);
        map.put("action", action());
        map.put("orgId", orgId);

        if (productKey != null) {
            map.put("productKey", productKey);
        }
        return map;
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    protected String action() {
        return "getStats";
    }

}
