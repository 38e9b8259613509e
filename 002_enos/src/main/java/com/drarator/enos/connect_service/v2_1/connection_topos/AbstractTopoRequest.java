/*
 * Base for connection-topology requests: each one is sent as POST to the connection-topos base
 * URI, and subclasses name their operation through action().
 */
package com.drarator.enos.connect_service.v2_1.connection_topos;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Getter;

abstract class AbstractTopoRequest extends PoseidonRequest {
    @Getter
    private static final String BASE_URI = "/connect-service/v2.1/connection-topos";

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public String baseUri() {
        return BASE_URI;
    }

    protected abstract String action();

}
