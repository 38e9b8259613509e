/*
 * Builds a POST request that sets tags on several alerts by id. The query map names the action,
 * the organization and, when set, the patch flag. The body carries the id list and the tag map.
 * Optional fields that are unset are left out of the maps rather than sent as null.
 */
package com.drarator.enos.alert_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EnOS.v2.1.alert-service.alerts.batchupdatetags
 * 根据id字段批量更新tags信息
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BatchUpdateAlertTagsRequest extends PoseidonRequest {
    private String orgId;

    private List<String> alertIds;

    private Map<String, String> tags;

    private Boolean isPatchUpdate;


    public Map<String, Object> queryParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("action",  "batchUpdateTags");
        params.put("orgId", orgId);
        if (null != isPatchUpdate) {
            params.put("isPatchUpdate", isPatchUpdate);
        }

        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // The same action value also goes into the query map, so keep the two in step if it
        // changes.
        params.put("action",  "batchUpdateTags");
        if (null != alertIds) {
            params.put("alertIds", alertIds);
        }
        if (null != tags) {
            params.put("tags", tags);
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
