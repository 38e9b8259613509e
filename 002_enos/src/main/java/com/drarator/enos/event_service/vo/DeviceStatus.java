/*
 * Maps a status name string to a device status; offline is the only status defined.
 */
package com.drarator.enos.event_service.vo;

public enum DeviceStatus {
    DEVICE_OFFLINE("offline");

    private String statusName;

    private DeviceStatus(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * The match ignores case, so "OFFLINE" gives DEVICE_OFFLINE; any other name, null included,
     * returns null.
     */
    public static DeviceStatus buildDeviceStatusValue(String statusName) {
        if (DEVICE_OFFLINE.getStatusName().equalsIgnoreCase(statusName)){
            return DEVICE_OFFLINE;
        }
        return null;
    }

    public static void main(String[] args) {
        System.out.println(buildDeviceStatusValue("offline"));
    }
}
