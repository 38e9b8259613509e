package com.drarator.enos.connect_service.v2_5.command;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

/**
 * Base of the command job and task requests: one URI, POST unless a read-only request overrides
 * it.
 */
abstract class AbstractCommandJobRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.5/commands";

    public String method() {
        return "POST";
    }

    public String baseUri() {
        return BASE_URI;
    }

    /** 子类在这个方法里定义操作的类型 */
    protected abstract String action();
}
