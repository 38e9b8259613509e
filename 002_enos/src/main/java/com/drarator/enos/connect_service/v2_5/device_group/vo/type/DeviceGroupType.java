/*
 * Enumerates the two device group kinds and maps free text back to a constant, keeping each
 * constant's text as its type value.
 */
package com.drarator.enos.connect_service.v2_5.device_group.vo.type;

import java.io.Serializable;

import lombok.NonNull;

public enum DeviceGroupType implements Serializable {

    STATIC("STATIC"),
    DYNAMIC("DYNAMIC");

    private final String type;

    @NonNull
    public static DeviceGroupType typeOf(String type) {
        // Matching ignores case, so "dynamic" yields DYNAMIC; null or unknown text matches nothing
        // and reaches the exception.
        for (DeviceGroupType deviceGroupType : values()) {
            if (deviceGroupType.type.equalsIgnoreCase(type)) {
                return deviceGroupType;
            }
        }
        throw new IllegalArgumentException("invalid type of device group: " + "[" + type + "]");
    }

    DeviceGroupType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
