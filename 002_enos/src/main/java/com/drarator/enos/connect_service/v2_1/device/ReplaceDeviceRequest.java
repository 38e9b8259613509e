/*
 * Builds the parameters for a replaceDevice call on a single device. The action name comes from
 * action(), and the body carries only the new device key, and only when one is set.
 */
package com.drarator.enos.connect_service.v2_1.device;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class ReplaceDeviceRequest extends AbstractSingleDeviceRequest {

    private String newDeviceKey;

    @Override
    public Map<String, Object> bodyParams() {
        // Capacity 1 fits the single possible entry; with newDeviceKey null the body is an empty
        // map rather than one holding a null value.
        Map<String, Object> map = new HashMap<>(1);
        if (newDeviceKey != null) {
            map.put("newDeviceKey", newDeviceKey);
        }
        return map;
    }

    @Override
    protected String action() {
        return "replaceDevice";
    }

}
