/*
 * Response type that fixes the common response base to one JobVo payload, with a fixed
 * serialization id.
 */
package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.ota.JobVo;

/**
 * OTA 升级服务获取升级任务返回
 */
public class GetJobResponse extends EnosCommonRsp<JobVo> {
    private static final long serialVersionUID = -8094456454971945534L;
}
