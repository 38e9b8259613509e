package com.drarator.enos.connect_service.v2_1.ota.job.task;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * OTA 升级服务-取消升级任务返回
 */
public class CancelTaskResponse extends EnosCommonRsp<String> {
}
