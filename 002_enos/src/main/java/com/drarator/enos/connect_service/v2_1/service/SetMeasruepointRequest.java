/*
 * Describes a POST to /connect-service/v2.1/commands that sets one measurepoint. The identifying
 * fields plus pendingTtl and timeout go out as query parameters tagged action=setMeasurepoint, and
 * value alone forms the body. Fill the fields through the Lombok setters before the map methods
 * are read.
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
@Deprecated
public class SetMeasruepointRequest extends PoseidonRequest {

    private String orgId;
    private String productKey;
    private String deviceKey;
    private String assetId;
    private Long pendingTtl;
    private String measurepointId;
    private Integer timeout;
    private Object value;

    /**
     * Builds a new map on every call, so it reflects the current field values; unset fields still
     * appear as keys with null values, since HashMap accepts nulls.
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
        // The value is typed Object, so any payload passes through as given, and it never appears
        // among the query parameters.
        map.put("value", value);
        return map;
    }

    public String method() {
        return "POST";
    }
}
