/*
 * Single-job request that overrides method() to return "GET" and names its action "get".
 */
package com.drarator.enos.connect_service.v2_1.ota.job;

/**
 * OTA 升级服务获取升级任务请求
 */
public class GetJobRequest extends AbstractSingleJobRequest {
    @Override
    public String method() {
        return "GET";
    }

    @Override
    protected String action() {
        return "get";
    }
}
