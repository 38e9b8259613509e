/*
 * Serializable holder for a device's current status string and the timestamps of its lifecycle
 * steps. Lombok generates the accessors, builder, constructors, equals/hashCode and toString.
 */
package com.drarator.enos.device_provisioning_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PvsDeviceStatus implements Serializable {
    private static final long serialVersionUID = -6141931344605856328L;
    /**
     * Holds a PvsDeviceStatusType string such as "connected". The status enums compare it with
     * equals, so the case must match exactly.
     */
    private String currentStatus;
    private Long connectedTime;
    private Long allocatedTime;
    private Long finishedTime;
    private Long discardedTime;
}
