/*
 * Response type for the batch-create call, adding nothing to EnosBatchRsp.
 */
package com.drarator.enos.event_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

public class BatchCreateActiveAlertsResponse extends EnosBatchRsp {

}
