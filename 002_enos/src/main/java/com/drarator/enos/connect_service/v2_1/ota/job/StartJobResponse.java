package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * OTA 升级服务开始升级任务返回
 */
public class StartJobResponse extends EnosCommonRsp<String> {
}
