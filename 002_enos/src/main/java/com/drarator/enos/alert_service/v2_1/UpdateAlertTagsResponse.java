package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * EnOS.v2.1.alert-service.alerts.updatetags
 * response
 */
public class UpdateAlertTagsResponse extends EnosCommonRsp<Integer> {

}
