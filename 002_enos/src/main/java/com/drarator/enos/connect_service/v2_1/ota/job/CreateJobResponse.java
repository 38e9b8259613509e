package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.ota.JobCreateResult;

/**
 * OTA 升级服务创建升级任务返回
 */
public class CreateJobResponse extends EnosCommonRsp<JobCreateResult> {
}
