package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

/**
 * EnOS.v2.1.alert-service.alerts.batchupdatetags
 * 响应参数
 */
public class BatchUpdateAlertTagsResponse extends EnosBatchRsp {

}
