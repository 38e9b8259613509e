/*
 * Builds the POST body for the modifyDeviceStatus action. The new status and the identifiers
 * assetId, productKey and deviceKey are each passed to putIfNonNull in a new map.
 */
package com.drarator.enos.connect_service.v2_4.device.req;

import com.google.common.collect.Maps;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class ModifyDeviceStatusRequest extends AbstractDeviceRequest {

    /**
     * Passed through as a raw string. This class does not check it against any set of allowed
     * values.
     */
    private String status;
    private String assetId;
    private String productKey;
    private String deviceKey;

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> bizParams = Maps.newHashMap();

        super.putIfNonNull(bizParams,"status", status);
        super.putIfNonNull(bizParams,"assetId", assetId);
        super.putIfNonNull(bizParams,"productKey", productKey);
        super.putIfNonNull(bizParams,"deviceKey", deviceKey);

        return bizParams;
    }

    @Override
    protected String action() {
        return "modifyDeviceStatus";
    }

    public String method() {
        return "POST";
    }
}
