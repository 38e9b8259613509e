/*
 * Describes a POST call to the v2.1 measurepoints endpoint that reads the latest values.
 * queryParams() always sends action=queryLatest and adds only the org, asset, product and device
 * identifiers that are non-null. bodyParams() sends the measurepoint ID list only when it has at
 * least one entry. Lombok's @Data generates the accessors the caller uses to fill these fields
 * before the request is sent.
 */
package com.drarator.enos.connect_service.v2_1.measurepoints;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class QueryLatestMeasurepointsRequest extends PoseidonRequest {
    private String orgId;
    private String assetId;
    private String productKey;
    private String deviceKey;

    /**
     * 测点ID列表
     */
    private List<String> measurepointIds;

    public Map<String, Object> queryParams() {
        // A capacity of 5 covers the fixed action key plus the four optional identifier keys.
        Map<String, Object> map = new HashMap<>(5);
        map.put("action", "queryLatest");

        if (orgId != null) {
            map.put("orgId", orgId);
        }
        if (assetId != null) {
            map.put("assetId", assetId);
        }
        if (productKey != null) {
            map.put("productKey", productKey);
        }
        if (deviceKey != null) {
            map.put("deviceKey", deviceKey);
        }
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        // A null or empty list falls back to the parent's body, so in that case no measurepointIds
        // key is sent.
        if (hasMeasurepointIds()) {
            Map<String, Object> body = new HashMap<>(1);
            body.put("measurepointIds", measurepointIds);
            return body;
        }

        return super.bodyParams();
    }

    public String baseUri() {
        return "/connect-service/v2.1/measurepoints";
    }

    public String method() {
        return "POST";
    }

    private boolean hasMeasurepointIds() {
        return measurepointIds != null && measurepointIds.size() > 0;
    }
}
