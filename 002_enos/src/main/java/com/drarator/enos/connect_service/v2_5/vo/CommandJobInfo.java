/*
 * Serializable command job record holding organization and job ids, a localized name, target
 * scope, scheduling, timeout and retry policies, plus status, the command itself and its creation
 * timestamp.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class CommandJobInfo implements Serializable {
    private static final long serialVersionUID = -1083310682837369514L;

    private String orgId;
    private String jobId;
    private StringI18n name;
    private CommandTargetScope targetScope;
    private CommandSchedulePolicy schedulePolicy;
    private TimeoutPolicy timeoutPolicy;
    private RetryPolicy retryPolicy;
    private String desc;

    private String status;
    private CommandInfoVo commandInfo;

    private Long createTimestamp;
}
