/*
 * Maps command types between a case-insensitive name and an integer code. fromType and fromValue
 * scan every constant in turn and throw IllegalArgumentException instead of returning null when
 * nothing matches.
 */
package com.drarator.enos.connect_service.v2_5.constant;

public enum CommandTypeEnum {
    SERVICE_INVOKE("SERVICE_INVOKE", 2),
    MEASUREPOINT_SET("MEASUREPOINT_SET", 1);

    private final String type;
    private final int value;

    public static CommandTypeEnum fromType(String type) {
        for (CommandTypeEnum commandTypeEnum : CommandTypeEnum.values()) {
            // Matching ignores case, so "service_invoke" resolves to SERVICE_INVOKE. A null type
            // matches no constant and ends in the exception below.
            if (commandTypeEnum.type.equalsIgnoreCase(type)) {
                return commandTypeEnum;
            }
        }
        throw new IllegalArgumentException("unknown command type[" + type + ']');
    }

    public static CommandTypeEnum fromValue(int value) {
        for (CommandTypeEnum commandTypeEnum : CommandTypeEnum.values()) {
            if (commandTypeEnum.value == value) {
                return commandTypeEnum;
            }
        }
        throw new IllegalArgumentException("unknown command value[" + value + ']');
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    CommandTypeEnum(String type, int value) {
        this.type = type;
        this.value = value;
    }
}
