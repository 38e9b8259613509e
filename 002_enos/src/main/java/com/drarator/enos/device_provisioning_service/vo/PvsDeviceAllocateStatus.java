/*
 * Maps a provisioning device's raw status string and allocation error message onto three
 * allocation outcomes. It works on a device held in memory through fromDevice, or builds a query
 * over the fields "status.currentStatus" and "allocateErrorMsg" through toExpression. Both paths
 * apply the same grouping: an error message means FAILED whatever the status, init or connected
 * means INIT, and allocated or finished means ALLOCATED. fromName turns a stored lowercase name
 * back into a constant.
 */
package com.drarator.enos.device_provisioning_service.vo;

import com.drarator.enos.api.framework.expr.expressionV2.Expressions;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;

public enum PvsDeviceAllocateStatus {
    INIT("init"),
    ALLOCATED("allocated"),
    FAILED("failed");

    private final static String STATUS = "status.currentStatus";
    private final static String ALLOCATE_MESSAGE = "allocateErrorMsg";

    /**
     * True only for a non-null string with at least one non-whitespace character, so "  " gives
     * false and a whitespace-only message does not mark the device failed.
     */
    private static boolean hasText(String str) {
        return str != null && !str.isEmpty() && containsText(str);
    }
    private static boolean containsText(CharSequence str) {
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null device or a null status gives INIT. The error check runs before the status check, so
     * a device with status "allocated" and allocateErrorMsg "timeout" comes back FAILED. A status
     * outside the four listed, such as "discarded", falls through to INIT.
     */
    public static PvsDeviceAllocateStatus fromDevice(PvsDevice device) {
        if (device == null || device.getStatus() == null) {
            return INIT;
        }

        String currentStatus = device.getStatus().getCurrentStatus();

        if (hasText(device.getAllocateErrorMsg())) {
            return FAILED;
        }
        else if (PvsDeviceStatusType.INIT.getType().equals(currentStatus)
                || PvsDeviceStatusType.CONNECTED.getType().equals(currentStatus)) {
            return INIT;
        }
        else if (PvsDeviceStatusType.ALLOCATED.getType().equals(currentStatus)
                    || PvsDeviceStatusType.FINISHED.getType().equals(currentStatus)) {
            return ALLOCATED;
        }

        return INIT;
    }

    /**
     * Matches case-insensitively against the lowercase names, so "Allocated" gives ALLOCATED. A
     * null or unknown name matches nothing and throws IllegalArgumentException.
     */
    public static PvsDeviceAllocateStatus fromName(String name) {
        for (PvsDeviceAllocateStatus status : PvsDeviceAllocateStatus.values()) {
            if (status.getName().equalsIgnoreCase(name)) {
                return status;
            }
        }
        throw new IllegalArgumentException("unknown device allocate status name[" + name +"]");
    }

    private final String name;

    PvsDeviceAllocateStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a filter that follows the grouping in fromDevice. INIT and ALLOCATED also require
     * that there is no error message, while FAILED requires only a non-empty message and ignores
     * the status.
     */
    public IExpression toExpression() {
        switch (this) {
            case INIT:
                // 正确：初始化中、已连接
                // 错误信息为 null 或 ''
                return Expressions.and(notFailed(), this.init());
            case ALLOCATED:
                // 已分配、已完成
                // 错误信息为 null 或 ''
                return Expressions.and(notFailed(), this.allocated());
            case FAILED:
                return this.failed();
            default:
                return null;
        }
    }

    // 初始化中的可能情况：init, connected
    private IExpression init() {
        return Expressions.or(
                Expressions.eq(STATUS, PvsDeviceStatusType.INIT.getType()),
                Expressions.eq(STATUS, PvsDeviceStatusType.CONNECTED.getType()));
    }

    // 已分配的可能情况：allocated, finished
    private IExpression allocated() {
        return Expressions.or(
                Expressions.eq(STATUS, PvsDeviceStatusType.ALLOCATED.getType()),
                Expressions.eq(STATUS, PvsDeviceStatusType.FINISHED.getType()));
    }

    // 分配失败
    private IExpression failed() {
        // Failure in the query means the message field exists and is not exactly the empty string.
        return Expressions.and(
                Expressions.exist(PvsDeviceAllocateStatus.ALLOCATE_MESSAGE),
                Expressions.ne(PvsDeviceAllocateStatus.ALLOCATE_MESSAGE, ""));
    }

    // 分配未失败：null或者空
    private IExpression notFailed() {
        // The opposite of failed(): the message is null or exactly empty, which keeps INIT and
        // ALLOCATED from overlapping FAILED.
        return Expressions.or(
                Expressions.isNull(PvsDeviceAllocateStatus.ALLOCATE_MESSAGE),
                Expressions.eq(PvsDeviceAllocateStatus.ALLOCATE_MESSAGE, ""));
    }
}
