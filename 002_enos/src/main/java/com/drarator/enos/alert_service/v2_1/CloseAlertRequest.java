/*
 * Builds a POST request that closes an alert. The query map holds the action and organization id.
 * The body holds the alert id plus an optional recovery time, local recovery time and reason. Each
 * body field is added only when set, so an untouched request sends an empty body.
 */
package com.drarator.enos.alert_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * EnOS.v2.1.alert-service.alerts.close
 * 关闭/恢复告警
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CloseAlertRequest extends PoseidonRequest {
    private String orgId;

    private String alertId;

    /**
     * Numeric recovery time, sent beside the text form in localRecoverTime; both may be set, and
     * nothing here checks one against the other.
     */
    private Long recoverTime;

    private String localRecoverTime;

    private String recoverReason;


    public Map<String, Object> queryParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("action",  "close");
        params.put("orgId", orgId);

        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        if (null != alertId) {
            params.put("alertId", alertId);
        }
        if (null != recoverTime) {
            params.put("recoverTime", recoverTime);
        }
        if (null != localRecoverTime) {
            params.put("localRecoverTime", localRecoverTime);
        }
        if (null != recoverReason) {
            params.put("recoverReason", recoverReason);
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
