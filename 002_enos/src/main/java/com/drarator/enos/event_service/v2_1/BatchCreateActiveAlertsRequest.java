/*
 * Request that creates many active alerts in one POST to the active-alerts endpoint. It sends
 * action=batchCreate in both the query and the body, and puts orgId in the query. Because @Data is
 * used without callSuper, the generated equals and hashCode compare only this class's two fields.
 */
package com.drarator.enos.event_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.event_service.vo.GenerateActiveAlert;
import lombok.Data;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@ToString
public class BatchCreateActiveAlertsRequest extends PoseidonRequest {
    /**
     * 租户id
     */
    private String orgId;
    /**
     * 告警列表
     */
    private List<GenerateActiveAlert> activeAlertList;

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "batchCreate");
        params.put("orgId", orgId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "batchCreate");
        // A null list is left out of the body, but an empty list is still sent.
        if (activeAlertList != null) {
            params.put("activeAlertList", activeAlertList);
        }
        return params;
    }

    @Override
    public String baseUri() {
        return "/event-service/v2.1/active-alerts";
    }

    @Override
    public String method() {
        return "POST";
    }
}
