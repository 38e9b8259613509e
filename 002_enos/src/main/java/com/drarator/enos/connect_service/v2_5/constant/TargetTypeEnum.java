/*
 * Resolves target scope types from text, with DEVICE_LIST as the only constant. fromType throws on
 * an unknown name, while validTargetType returns false, so callers can check input without an
 * exception before converting it.
 */
package com.drarator.enos.connect_service.v2_5.constant;

public enum TargetTypeEnum {
    DEVICE_LIST("DEVICE_LIST");

    private String type;

    public static TargetTypeEnum fromType(String type) {
        for (TargetTypeEnum targetTypeEnum : TargetTypeEnum.values()) {
            if (targetTypeEnum.type.equalsIgnoreCase(type)) {
                return targetTypeEnum;
            }
        }
        throw new IllegalArgumentException("unknown target scope type[" + type + ']');
    }

    /**
     * Uses the same case-insensitive test as fromType, so a true result means fromType succeeds
     * for the same input.
     */
    public static boolean validTargetType(String type) {
        for (TargetTypeEnum targetTypeEnum : TargetTypeEnum.values()) {
            if (targetTypeEnum.type.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    TargetTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
