/*
 * Gives the v2.1 device topology requests one base URI and POST as their method.
 */
package com.drarator.enos.connect_service.v2_1.device.topo;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

/**
 * Package-private, so only subclasses in this package can extend it.
 */
abstract class AbstractDeviceTopoRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.1/device-topos";

    public String method() {
        return "POST";
    }

    /**
     * Subclasses supply action.
     */
    public String baseUri() {
        return BASE_URI;
    }

    /** 子类在这个方法里定义操作的类型 */
    protected abstract String action();
}
