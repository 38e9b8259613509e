/*
 * Response type that fixes the generic page response base to JobVo items and adds only a
 * serialization id.
 */
package com.drarator.enos.connect_service.v2_1.ota.job;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.ota.JobVo;

/**
 * OTA 升级服务搜索升级任务返回
 */
public class SearchJobResponse extends EnosPageRspV2<JobVo> {
    private static final long serialVersionUID = 3218912968230114474L;
}
