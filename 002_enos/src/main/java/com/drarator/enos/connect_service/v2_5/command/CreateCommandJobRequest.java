/*
 * Builds a job-creation call. The query carries the createJob action, plus orgId when it is set.
 * The body carries the job's name, target scope, schedule, timeout and retry policies, description
 * and command info. Each body entry is added only when its field is non-null, so an unset field is
 * absent from the map rather than sent as null.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.common.StringI18n;
import com.drarator.enos.connect_service.v2_5.vo.CommandInfoVo;
import com.drarator.enos.connect_service.v2_5.vo.CommandSchedulePolicy;
import com.drarator.enos.connect_service.v2_5.vo.CommandTargetScope;
import com.drarator.enos.connect_service.v2_5.vo.RetryPolicy;
import com.drarator.enos.connect_service.v2_5.vo.TimeoutPolicy;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CreateCommandJobRequest extends AbstractCommandJobRequest {
	private String orgId;
	private StringI18n name;
	private CommandTargetScope targetScope;
	private CommandSchedulePolicy schedulePolicy;
	private TimeoutPolicy timeoutPolicy;
	private RetryPolicy retryPolicy;
	private String desc;
	private CommandInfoVo commandInfo;

	/**
	 * The map has one entry when orgId is null and two when it is set.
	 */
	public Map<String, Object> queryParams() {
		Map<String, Object> map = new HashMap<>(2);
		map.put("action", action());
		if (orgId != null) {
			map.put("orgId", orgId);
		}
		return map;
	}

	@Override
	public Map<String, Object> bodyParams() {
		// The map holds at most seven entries, one per set field, and is empty when no field is
		// set.
		Map<String, Object> map = new HashMap<>(10);
		if (name != null) {
			map.put("name", name);
		}
		if (targetScope != null) {
			map.put("targetScope", targetScope);
		}
		if (schedulePolicy != null) {
			map.put("schedulePolicy", schedulePolicy);
		}
		if (timeoutPolicy != null) {
			map.put("timeoutPolicy", timeoutPolicy);
		}
		if (retryPolicy != null) {
			map.put("retryPolicy", retryPolicy);
		}
		if (desc != null) {
			map.put("desc", desc);
		}
		if (commandInfo != null) {
			map.put("commandInfo", commandInfo);
		}
		return map;
	}

	@Override
	protected String action() {
		return "createJob";
	}
}
