/*
 * Sends a device lookup with GET, so it puts its parameters in the query string instead of a body.
 * queryParams starts from the parent's map and adds assetId, productKey, deviceKey and
 * requireSecret through putIfNonNull.
 */
package com.drarator.enos.connect_service.v2_4.device.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * Request of get device by asset id or product key + device key.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetDeviceRequest extends AbstractDeviceRequest {

    private String assetId;
    private String productKey;
    private String deviceKey;
    private Boolean requireSecret;

    @Override
    public Map<String, Object> queryParams() {
        // Starting from the parent's map keeps whatever entries it already holds. The lookup keys
        // below are added to that same map.
        Map<String, Object> queryParams = super.queryParams();

        super.putIfNonNull(queryParams, "assetId", assetId);
        super.putIfNonNull(queryParams, "productKey", productKey);
        super.putIfNonNull(queryParams, "deviceKey", deviceKey);

        super.putIfNonNull(queryParams, "requireSecret", requireSecret);

        return queryParams;
    }

    @Override
    protected String action() {
        return "get";
    }

    public String method() {
        return "GET";
    }
}
