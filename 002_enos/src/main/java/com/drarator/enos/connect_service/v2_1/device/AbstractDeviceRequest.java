/*
 * Base for device requests: every subclass shares the same base URI, defaults to POST, and
 * supplies the action value.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Getter;

abstract class AbstractDeviceRequest extends PoseidonRequest {

    @Getter
    private static final String BASE_URI = "/connect-service/v2.1/devices";

    /**
     * 请求方法
     */
    public String method() {
        // GetDeviceRequest and GetDeviceStatsRequest override this to GET.
        return "POST";
    }

    public String baseUri() {
        return BASE_URI;
    }

    /** 子类在这个方法里定义操作的类型 */
    protected abstract String action();
}
