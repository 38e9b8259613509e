/*
 * Serializable holder for device totals and online, offline, inactive and disabled counts, each a
 * primitive long starting at zero.
 */
package com.drarator.enos.connect_service.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DeviceStats implements Serializable {

    private static final long serialVersionUID = -6346846703937780838L;

    private long totalCount = 0L;

    private long onlineCount = 0L;

    private long offlineCount = 0L;

    private long inactiveCount = 0L;

    private long disableCount = 0L;

}
