package com.drarator.enos.connect_service.v2_1.ota.job;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

/**
 * Base of the OTA job and task requests: one URI, POST unless a read-only request overrides it.
 */
public abstract class AbstractJobRequest extends PoseidonRequest {

    private static final String BASE_URI = "/connect-service/v2.1/ota-jobs";

    public String method() {
        return "POST";
    }

    public String baseUri() {
        return BASE_URI;
    }

    /** 子类在这个方法里定义操作的类型 */
    protected abstract String action();
}
