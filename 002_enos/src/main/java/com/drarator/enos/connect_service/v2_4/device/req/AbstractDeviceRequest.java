package com.drarator.enos.connect_service.v2_4.device.req;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the v2.4 device requests: the query holds action and, when set, orgId; subclasses add
 * to super.queryParams() or put their fields in the body.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
abstract class AbstractDeviceRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.4/devices";

    private String orgId;

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action());
        putIfNonNull(map, "orgId", orgId);
        return map;
    }

    public String method() {
        return "POST";
    }

    public String baseUri() {
        return BASE_URI;
    }

    /** 子类在这个方法里定义操作的类型 */
    protected abstract String action();
}
