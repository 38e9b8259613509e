/*
 * Base for haystack requests: it fixes the POST method and the haystack base path, and leaves each
 * subclass to name its action through action().
 */
package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

abstract class AbstractHaystackRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.1/haystack";

    public String method() {
        return "POST";
    }

    public String baseUri() {
        return BASE_URI;
    }

    /**
     * subclass need implementation
     *
     * @return action
     */
    protected abstract String action();

    /**
     * A static accessor, so the base path can be read without a request instance.
     */
    public static String getBASE_URI() {
        return BASE_URI;
    }
}
