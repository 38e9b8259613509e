/*
 * Lists task states and parses them from text. Each message equals its constant's name, so
 * fromValue ignores case and throws IllegalArgumentException for unknown or null input.
 */
package com.drarator.enos.connect_service.v2_5.constant;

public enum TaskStatusEnum {

    INIT("INIT"),
    PUBLISHED("PUBLISHED"),
    IN_PROGRESS("IN_PROGRESS"),
    SUCCEED("SUCCEED"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED"),
    RSP_TIMEOUT("RSP_TIMEOUT"),
    TTL_TIMEOUT("TTL_TIMEOUT");

    private final String msg;

    /**
     * Compares against getMsg(), so "succeed" yields SUCCEED.
     */
    public static TaskStatusEnum fromValue(String value) {
        for (TaskStatusEnum statusEnum : TaskStatusEnum.values()) {
            if (statusEnum.getMsg().equalsIgnoreCase(value)) {
                return statusEnum;
            }
        }
        throw new IllegalArgumentException("illegal arg: " + value);
    }

    public String getMsg() {
        return msg;
    }

    TaskStatusEnum(String msg) {
        this.msg = msg;
    }
}
