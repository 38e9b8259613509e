/*
 * Fixes the private device base path and the POST method for subclasses, which supply their
 * action; the static getter returns the same path without needing an instance.
 */
package com.drarator.enos.connect_service.v2_2.device.private_req;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

abstract class AbstractPrivateDeviceRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.2/devices/private";

    public String baseUri() {
        return BASE_URI;
    }

    public String method() {
        return "POST";
    }

    protected abstract String action();

    public static String getBASE_URI() {
        return BASE_URI;
    }
}
