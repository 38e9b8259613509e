package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * EnOS.v2.1.alert-service.alerts.close
 * 关闭/恢复告警
 */
public class CloseAlertResponse extends EnosCommonRsp<String> {


}
