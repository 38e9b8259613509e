package com.drarator.enos.device_provisioning_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * A provisioned device as far as its allocate and connect status are read from it.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PvsDevice implements Serializable {
    private PvsDeviceStatus status;
    /**
     * Set when allocating the device failed; a non-blank message makes it FAILED.
     */
    private String allocateErrorMsg;
}
