/*
 * Holds the inputs for the "cancelTask" action and splits them into two maps. queryParams returns
 * the action, the org id and the job id. bodyParams returns the set of device keys. Lombok
 * generates the accessors, and equals, hashCode and toString include the superclass fields.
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
 * OTA 升级服务-取消升级任务请求
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CancelTaskRequest extends AbstractJobRequest {
    private String orgId;
    private String jobId;
    private Set<String> deviceKeys;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(4);

        // The action is always present. A null orgId or jobId is left out of the map, not stored
        // as a null value.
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

        // A null set gives an empty body map, while an empty set is still sent under "deviceKeys".
        if (deviceKeys != null) {
            map.put("deviceKeys", deviceKeys);
        }

        return map;
    }

    @Override
    protected String action() {
        return "cancelTask";
    }
}
