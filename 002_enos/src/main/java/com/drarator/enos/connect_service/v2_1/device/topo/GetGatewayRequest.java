/*
 * Builds a getGateway lookup for one sub-device. The query carries the action and, when set, the
 * organisation id. The body carries the sub-device identifier when it is set.
 */
package com.drarator.enos.connect_service.v2_1.device.topo;

import com.drarator.enos.connect_service.vo.DeviceIdentifier;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GetGatewayRequest extends AbstractDeviceTopoRequest {

    private String orgId;

    private DeviceIdentifier subDevice;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(3);
        map.put("action", action());
        // Unlike the add and remove topology requests, a null orgId is left out here rather than
        // stored as a null value.
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>(2);
        // With no subDevice set, the body is an empty map.
        if (subDevice != null) {
            map.put("subDevice", subDevice);
        }
        return map;
    }

    @Override
    protected String action() {
        return "getGateway";
    }

}
