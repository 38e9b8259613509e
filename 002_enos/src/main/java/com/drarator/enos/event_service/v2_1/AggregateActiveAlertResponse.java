/*
 * Response for the active-alert aggregate call, with its data payload typed as a map keyed by
 * strings.
 */
package com.drarator.enos.event_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

import java.util.Map;

public class AggregateActiveAlertResponse extends EnosCommonRsp<Map<String, Object>> {
    
    private static final long serialVersionUID = -7692265951219125851L;

}
