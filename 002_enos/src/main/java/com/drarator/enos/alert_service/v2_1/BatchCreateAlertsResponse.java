/*
 * Response for the batch create call, typed on String through EnosBatchRsp.
 */
package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

public class BatchCreateAlertsResponse extends EnosBatchRsp<String> {

}
