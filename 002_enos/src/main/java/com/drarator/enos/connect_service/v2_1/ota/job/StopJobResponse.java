package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * OTA 升级服务停止升级任务返回
 * */
public class StopJobResponse extends EnosCommonRsp<String> {
}
