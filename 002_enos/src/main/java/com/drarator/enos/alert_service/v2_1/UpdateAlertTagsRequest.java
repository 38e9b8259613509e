/*
 * Builds a POST request that sets tags on a single alert. The query map holds the action and
 * organization id. The body holds the alert id, the tag map and the patch flag, each added only
 * when set.
 */
package com.drarator.enos.alert_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * EnOS.v2.1.alert-service.alerts.updatetags
 * 根据id字段更新tags信息
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class UpdateAlertTagsRequest extends PoseidonRequest {
    private String orgId;

    private String alertId;

    private Map<String, String> tags;

    private Boolean isPatchUpdate;


    public Map<String, Object> queryParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("action",  "updateTags");
        params.put("orgId", orgId);

        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        if (null != alertId) {
            params.put("alertId", alertId);
        }
        if (null != tags) {
            params.put("tags", tags);
        }
        // The batch request sends isPatchUpdate as a query parameter, but this class puts it in
        // the body.
        if (null != isPatchUpdate) {
            params.put("isPatchUpdate", isPatchUpdate);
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
