/*
 * Serializable per-status counters for a command job, with Lombok accessors; each count is a boxed
 * Integer, so an unset one reads as null rather than zero.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class CommandJobStatistic implements Serializable {
    private static final long serialVersionUID = 9082788714487126481L;

    private Integer total;
    private Integer init;
    private Integer published;
    private Integer inProgress;
    private Integer succeed;
    private Integer failed;
    private Integer canceled;
    private Integer ttlTimeout;
    private Integer rspTimeout;
}
