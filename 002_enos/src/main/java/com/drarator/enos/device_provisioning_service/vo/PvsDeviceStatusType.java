/*
 * Lists five device lifecycle states, each with a numeric code and the lowercase string stored in
 * status fields. The allocation and connection enums compare raw statuses against getType().
 */
package com.drarator.enos.device_provisioning_service.vo;

import java.util.Objects;

public enum PvsDeviceStatusType {
    INIT(0, "init"),
    ALLOCATED(1, "allocated"),
    CONNECTED(2, "connected"),
    FINISHED(3, "finished"),
    DISCARDED(4, "discarded");;

    /**
     * Searches the constants in order, comparing the boxed code with Objects.equals. For example,
     * fromCode(3) gives FINISHED, while null or 7 matches nothing and throws.
     */
    public static PvsDeviceStatusType fromCode(Integer code) {
        for (PvsDeviceStatusType type : PvsDeviceStatusType.values()) {
            if (Objects.equals(type.getCode(), code)) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown device status code[" + code + "]");
    }

    /**
     * Exact, case-sensitive match, so "Finished" throws even though "finished" gives FINISHED.
     */
    public static PvsDeviceStatusType fromType(String type) {
        for (PvsDeviceStatusType statusType : PvsDeviceStatusType.values()) {
            if (Objects.equals(statusType.getType(), type)) {
                return statusType;
            }
        }
        throw new IllegalArgumentException("unknown device status type[" + type + "]");
    }

    private final int code;
    private final String type;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    PvsDeviceStatusType(int code, String type) {
        this.code = code;
        this.type = type;
    }
}
