/*
 * Holds the single schedule type DISPOSABLE and resolves it from text without regard to case.
 */
package com.drarator.enos.connect_service.v2_5.constant;

public enum ScheduleTypeEnum {
    DISPOSABLE("DISPOSABLE");

    private final String type;

    public static ScheduleTypeEnum fromType(String type) {
        for (ScheduleTypeEnum scheduleTypeEnum : ScheduleTypeEnum.values()) {
            if (scheduleTypeEnum.type.equalsIgnoreCase(type)) {
                return scheduleTypeEnum;
            }
        }
        // Any other text, including null, reaches this throw, so callers get an exception rather
        // than a null.
        throw new IllegalArgumentException("illegal argument: type[" + type + ']');
    }


    ScheduleTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
