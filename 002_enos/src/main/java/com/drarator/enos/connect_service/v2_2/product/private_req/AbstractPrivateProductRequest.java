/*
 * Fixes the private products base path and the POST method for subclasses in this package, which
 * must name their action.
 */
package com.drarator.enos.connect_service.v2_2.product.private_req;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

abstract class AbstractPrivateProductRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.2/products/private";

    public String baseUri() {
        return BASE_URI;
    }

    public String method() {
        return "POST";
    }

    abstract String action();
}
