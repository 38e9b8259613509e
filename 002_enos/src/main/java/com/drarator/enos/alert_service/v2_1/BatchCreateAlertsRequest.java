/*
 * Describes one POST call that creates several alerts at once. The query map carries a fixed
 * action value and the organization id, and the body map carries the alert list. baseUri and
 * method give the target path and verb. Both maps are rebuilt on every call, so setter changes
 * appear in the next request built.
 */
package com.drarator.enos.alert_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.alert_service.vo.AlertVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EnOS.v2.1.alert-service.alerts.batchcreate
 * 批量创建告警
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BatchCreateAlertsRequest extends PoseidonRequest {
    private String orgId;

    private List<AlertVo> alertVoList;


    public Map<String, Object> queryParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("action",  "batchCreate");
        // Stored even when null, since HashMap accepts null values; unlike the body, the query map
        // never drops a field.
        params.put("orgId", orgId);

        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        if (null != alertVoList) {
            params.put("alertVoList", alertVoList);
        }

        return params;
    }

    public String baseUri () {
        return "/alert-service/v2.1/alerts";
    }

    public String method () {
        return "POST";
    }
}
