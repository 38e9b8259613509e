/*
 * Builds a set-measurepoint command sent as POST to /connect-service/v2.1/commands. The target and
 * timing fields become query parameters under action=setMeasurepoint, while the value to write is
 * sent alone in the body. Both maps read the fields when called, so set the fields first.
 */
package com.drarator.enos.connect_service.v2_1.service;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SetMeasurepointRequest extends PoseidonRequest {

    private String orgId;
    private String productKey;
    private String deviceKey;
    private String assetId;
    private Long pendingTtl;
    private String measurepointId;
    private Integer timeout;
    private Object value;

    /**
     * A fresh map is made on each call, and null fields are kept as keys mapped to null.
     */
    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "setMeasurepoint");
        map.put("orgId", orgId);
        map.put("productKey", productKey);
        map.put("deviceKey", deviceKey);
        map.put("assetId", assetId);
        map.put("pendingTtl", pendingTtl);
        map.put("measurepointId", measurepointId);
        map.put("timeout", timeout);
        return map;
    }

    public String baseUri() {
        return "/connect-service/v2.1/commands";
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        return map;
    }

    public String method() {
        return "POST";
    }
}
