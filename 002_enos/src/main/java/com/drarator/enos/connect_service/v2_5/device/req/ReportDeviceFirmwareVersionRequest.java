/*
 * Request that reports a device firmware version by POST. queryParams carries the action name and
 * the organisation, and bodyParams carries the asset, product, device key and version, each added
 * only when non-null.
 */
package com.drarator.enos.connect_service.v2_5.device.req;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ReportDeviceFirmwareVersionRequest extends AbstractDeviceRequest {
    private String orgId;
    private String assetId;
    private String productKey;
    private String deviceKey;
    private String version;

    public String method() {
        return "POST";
    }

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(2);
        // The action is always placed in the query, even when orgId is null, so this map is never
        // empty.
        map.put("action", action());
        if (orgId != null) {
            map.put("orgId", orgId);
        }

        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        // All four body fields are optional, so a request with none of them set yields an empty
        // body map.
        Map<String, Object> map = new HashMap<>(4);
        if (assetId != null) {
            map.put("assetId", assetId);
        }

        if (productKey != null) {
            map.put("productKey", productKey);
        }

        if (deviceKey != null) {
            map.put("deviceKey", deviceKey);
        }

        if (version != null) {
            map.put("version", version);
        }

        return map;
    }

    @Override
    protected String action() {
        return "reportFirmwareVersion";
    }

}
