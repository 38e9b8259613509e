/*
 * Builds a task-cancel call. queryParams puts action, orgId and jobId into the query, and
 * bodyParams puts the task id set into the body. A null field is left out of its map rather than
 * sent as null.
 */
package com.drarator.enos.connect_service.v2_5.command;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CancelCommandTaskRequest extends AbstractCommandJobRequest {
	private String orgId;
	private String jobId;
	private Set<String> taskIds;

	/**
	 * The map always holds action, so it has one entry when both ids are null and three when both
	 * are set.
	 */
	public Map<String, Object> queryParams() {
		Map<String, Object> map = new HashMap<>(4);
		map.put("action", action());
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
		if (taskIds != null) {
			map.put("taskIds", taskIds);
		}
		return map;
	}

	@Override
	protected String action() {
		return "cancelTask";
	}
}
