/*
 * Typed reply to a v2.5 rule deletion, with a String payload from EnosCommonRsp.
 */
package com.drarator.enos.alert_service.v2_5;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class DeleteAlertRuleResponse extends EnosCommonRsp<String> {

}
