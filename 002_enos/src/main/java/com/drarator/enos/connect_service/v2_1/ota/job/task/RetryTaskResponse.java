package com.drarator.enos.connect_service.v2_1.ota.job.task;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * OTA 升级服务-重试升级任务请求返回
 */
public class RetryTaskResponse extends EnosCommonRsp<String> {
}
