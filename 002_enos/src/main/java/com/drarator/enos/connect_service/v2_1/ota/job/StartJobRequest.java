/*
 * Single-job request whose action name is the string "start".
 */
package com.drarator.enos.connect_service.v2_1.ota.job;

/**
 * OTA 升级服务开始升级任务请求
 */
public class StartJobRequest extends AbstractSingleJobRequest {
    @Override
    protected String action() {
        return "start";
    }
}
