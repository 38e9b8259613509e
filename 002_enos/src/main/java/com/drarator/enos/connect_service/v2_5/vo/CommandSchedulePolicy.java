/*
 * Serializable scheduling setting for a command job, combining a schedule type string with its
 * disposable-policy details.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class CommandSchedulePolicy implements Serializable {
    
    private static final long serialVersionUID = -1604117698520101335L;

    private String scheduleType;
    private DisposableSchedulePolicy disposableSchedulePolicy;
}
