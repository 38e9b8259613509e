/*
 * Builds the POST body for the replaceDevice action. The current device is named through assetId,
 * productKey and deviceKey, and a new map also carries newDeviceKey and the requireSecret flag.
 */
package com.drarator.enos.connect_service.v2_4.device.req;

import com.google.common.collect.Maps;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReplaceDeviceRequest extends AbstractDeviceRequest {

    private String assetId;
    private String productKey;
    private String deviceKey;
    /**
     * Sent under its own body key next to deviceKey, so the request holds both the existing key
     * and the new one.
     */
    private String newDeviceKey;
    private Boolean requireSecret;

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> bizParams = Maps.newHashMap();

        super.putIfNonNull(bizParams,"assetId", assetId);
        super.putIfNonNull(bizParams,"productKey", productKey);
        super.putIfNonNull(bizParams,"deviceKey", deviceKey);
        super.putIfNonNull(bizParams,"newDeviceKey",newDeviceKey);
        super.putIfNonNull(bizParams,"requireSecret", requireSecret);

        return bizParams;
    }

    @Override
    protected String action() {
        // This action name differs from the shorter create and get names used by the other device
        // requests.
        return "replaceDevice";
    }

    public String method() {
        return "POST";
    }
}
