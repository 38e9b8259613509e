/*
 * Builds a removeSubDevice call that names a gateway and the sub-devices to detach from it. The
 * query carries the action and organisation id. The body carries the gateway identifier and the
 * sub-device list, each only when set. The action name appears only in the query, not in the body.
 */
package com.drarator.enos.connect_service.v2_1.device.topo;

import com.drarator.enos.connect_service.vo.DeviceIdentifier;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class RemoveSubDeviceRequest extends AbstractDeviceTopoRequest {

    private String orgId;

    private DeviceIdentifier gateway;

    private List<DeviceIdentifier> subDevices;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(2);
        map.put("action", action());
        // orgId is put even when null, so the key is always present.
        map.put("orgId", orgId);
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>(2);
        // A null gateway or a null list is skipped, while an empty list is still sent as is.
        if (gateway != null) {
            map.put("gateway", gateway);
        }
        if (subDevices != null) {
            map.put("subDevices", subDevices);
        }
        return map;
    }

    @Override
    protected String action() {
        return "removeSubDevice";
    }

}
