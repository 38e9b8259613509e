/*
 * Builds a POST request that sends one alert. The query map holds the create action and
 * organization id, and the body holds the alert object under the key alertVo.
 */
package com.drarator.enos.alert_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.alert_service.vo.AlertVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * EnOS.v2.1.alert-service.alerts.create
 * 外部系统创建或更新告警
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CreateAlertRequest extends PoseidonRequest {
    private String orgId;

    private AlertVo alertVo;


    public Map<String, Object> queryParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("action",  "create");
        params.put("orgId", orgId);

        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // With no alert set, the body is an empty map; nothing in this class rejects that case.
        if (null != alertVo) {
            params.put("alertVo", alertVo);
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
