/*
 * Reduces the raw device status to connected or not connected, either from a status object in
 * memory or as a query on "status.currentStatus". The values connected and finished count as
 * CONNECT. The values init and allocated count as INIT.
 */
package com.drarator.enos.device_provisioning_service.vo;

import com.drarator.enos.api.framework.expr.expressionV2.Expressions;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;

public enum PvsDeviceConnectStatus {
    INIT("init"),
    CONNECT("connected");

    /**
     * A null status gives INIT, and so do "discarded" and any unrecognised value.
     */
    public static PvsDeviceConnectStatus fromDeviceStatus(PvsDeviceStatus status) {
        if (status == null) {
            return INIT;
        }

        String currentStatus = status.getCurrentStatus();

        if (PvsDeviceStatusType.INIT.getType().equals(currentStatus)
                || PvsDeviceStatusType.ALLOCATED.getType().equals(currentStatus)) {
            return INIT;
        }
        else if (PvsDeviceStatusType.CONNECTED.getType().equals(currentStatus)
                || PvsDeviceStatusType.FINISHED.getType().equals(currentStatus)) {
            return CONNECT;
        }

        return INIT;
    }

    /**
     * Compares case-insensitively with "init" and "connected". Since CONNECT's name is
     * "connected", the input "connect" throws IllegalArgumentException.
     */
    public static PvsDeviceConnectStatus fromName(String name) {
        for (PvsDeviceConnectStatus status : PvsDeviceConnectStatus.values()) {
            if (status.getName().equalsIgnoreCase(name)) {
                return status;
            }
        }
        throw new IllegalArgumentException("unknown device connect status name[" + name + "]");
    }

    private final String name;

    PvsDeviceConnectStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private final static String STATUS = "status.currentStatus";

    /**
     * Each branch matches exactly two raw values. A device whose status is "discarded" matches
     * neither of the two filters.
     */
    public IExpression toExpression() {
        switch (this) {
            case INIT:
                return Expressions.or(
                        Expressions.eq(STATUS, PvsDeviceStatusType.INIT.getType()),
                        Expressions.eq(STATUS, PvsDeviceStatusType.ALLOCATED.getType()));
            case CONNECT:
                return Expressions.or(
                        Expressions.eq(STATUS, PvsDeviceStatusType.CONNECTED.getType()),
                        Expressions.eq(STATUS, PvsDeviceStatusType.FINISHED.getType()));
            default:
                return null;
        }
    }
}
