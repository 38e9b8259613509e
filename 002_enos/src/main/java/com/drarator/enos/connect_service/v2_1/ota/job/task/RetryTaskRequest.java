/*
 * Holds the inputs for the "retryTask" action. The org id and job id go into the query map and the
 * device keys go into the body map. Lombok builds the accessors and an equals, hashCode and
 * toString that include the superclass fields.
 */
package com.drarator.enos.connect_service.v2_1.ota.job.task;

import com.drarator.enos.connect_service.v2_1.ota.job.AbstractJobRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * OTA 升级服务-重试升级任务请求
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class RetryTaskRequest extends AbstractJobRequest {
    private String orgId;
    private String jobId;
    private Set<String> deviceKeys;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(3);

        // The action is always added. A null orgId or jobId is skipped, so that key is absent from
        // the map.
        map.put("action", this.action());
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        if (jobId != null) {
            map.put("jobId", jobId);
        }

        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>(2);

        // The body stays empty only when deviceKeys is null. An empty set is still put under
        // "deviceKeys".
        if (deviceKeys != null) {
            map.put("deviceKeys", deviceKeys);
        }

        return map;
    }

    @Override
    protected String action() {
        return "retryTask";
    }
}
