/*
 * Request that POSTs to the active-alerts endpoint with action=aggregate. It puts orgId in the
 * query string and sends the grouping field, the occurrence time window and the filter expression
 * in the body. Lombok @Data supplies the accessors, and the equals, hashCode and toString it
 * generates include the superclass's fields.
 */
package com.drarator.enos.event_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
public class AggregateActiveAlertRequest extends PoseidonRequest {
    /**
     * 租户id
     */
    private String orgId;
    /**
     * 分组字段
     */
    private String groupByField;
    /**
     * 告警开始发生时间
     */
    private String startOccurTime;
    /**
     * 告警结束发生时间
     */
    private String endOccurTime;
    /**
     * 查询表达式
     */
    private String expression;

    @Override
    public Map<String, Object> queryParams() {
        // orgId goes into the query even when it is null, unlike the body fields below.
        Map<String, Object> params = new HashMap<>();
        params.put("action", "aggregate");
        params.put("orgId", orgId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // The action value appears in both the query and the body.
        params.put("action", "aggregate");
        // Null fields are left out rather than sent as null, so a request with nothing set has the
        // body {"action": "aggregate"}.
        if (groupByField != null) {
            params.put("groupByField", groupByField);
        }
        if (startOccurTime != null) {
            params.put("startOccurTime", startOccurTime);
        }
        if (endOccurTime != null) {
            params.put("endOccurTime", endOccurTime);
        }
        if (expression != null) {
            params.put("expression", expression);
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
