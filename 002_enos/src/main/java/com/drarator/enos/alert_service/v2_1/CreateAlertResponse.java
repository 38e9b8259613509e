package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * EnOS.v2.1.alert-service.alerts.create
 * 外部系统创建或更新告警
 */
public class CreateAlertResponse extends EnosCommonRsp<String> {

}
