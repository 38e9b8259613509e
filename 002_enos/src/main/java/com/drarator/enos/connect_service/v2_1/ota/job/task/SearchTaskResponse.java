/*
 * Response type that fixes the generic page response base to TaskVo items and adds only a
 * serialization id.
 */
package com.drarator.enos.connect_service.v2_1.ota.job.task;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.ota.TaskVo;

/**
 * OTA 升级服务-查询升级任务返回
 */
public class SearchTaskResponse extends EnosPageRspV2<TaskVo> {
    private static final long serialVersionUID = 5689548867856896748L;
}
