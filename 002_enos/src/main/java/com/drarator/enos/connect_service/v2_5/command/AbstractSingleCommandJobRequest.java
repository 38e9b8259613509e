package com.drarator.enos.connect_service.v2_5.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * A request on one command job: action is always sent, orgId and jobId only when set.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
abstract class AbstractSingleCommandJobRequest extends AbstractCommandJobRequest {

    private String orgId;
    private String jobId;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(3);
        map.put("action", action());
        putIfNonNull(map, "orgId", orgId);
        putIfNonNull(map, "jobId", jobId);
        return map;
    }
}
