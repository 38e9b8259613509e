/*
 * Adds the four identifiers of a single device and turns them into query parameters next to the
 * subclass's action.
 */
package com.drarator.enos.connect_service.v2_1.device;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
abstract class AbstractSingleDeviceRequest extends AbstractDeviceRequest {

    private String orgId;
    private String assetId;
    private String productKey;
    private String deviceKey;

    /**
     * The action is always included, while each identifier goes in only when it is non-null. For
     * example, with only deviceKey set the map holds just action and deviceKey. Identifiers that
     * are left null are omitted rather than sent as empty values.
     */
    public Map<String, Object> queryParams() {
        Map<String,Object> map = new HashMap<>(5);
        map.put("action", action());

        if (this.orgId != null) {
            map.put("orgId", this.orgId);
        }
        if (this.assetId != null) {
            map.put("assetId", this.assetId);
        }
        if (this.productKey != null) {
            map.put("productKey", this.productKey);
        }
        if (this.deviceKey != null) {
            map.put("deviceKey", this.deviceKey);
        }

        return map;
    }

    /**
     * Fields start as null, so until a setter is called queryParams sends only the action.
     */
    public AbstractSingleDeviceRequest() {
    }
}
