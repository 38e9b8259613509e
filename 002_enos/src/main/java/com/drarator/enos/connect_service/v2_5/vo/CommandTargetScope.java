/*
 * Serializable target selection for a command job, pairing a target type string with a list of
 * device identifiers.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import com.drarator.enos.connect_service.vo.DeviceIdentifier;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok adds a builder and no-arg and all-args constructors besides accessors, so instances can
 * be built fluently or filled by setters.
 */
@Data
@ToString
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CommandTargetScope implements Serializable {
    private static final long serialVersionUID = -342761426205733250L;

    private String targetType;
    private List<DeviceIdentifier> targetDevices;
}
