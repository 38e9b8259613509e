package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * OTA 升级服务删除升级任务返回
 */
public class DeleteJobResponse extends EnosCommonRsp<String> {
}
