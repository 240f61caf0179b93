/*
 * Lists devices by name and records which of them support clock information. findMatchType picks
 * the first constant whose name appears in the platform's group string. It then stores on that
 * constant the FXML file names derived from the name and the platform's pin count.
 */
package com.velrator.smc.tools.clocks.components.common;

import com.velrator.smc.service.platform.IPlatform;

public enum DeviceType {
    RH850F1KMS1("RH850F1KMS1"), RH850F1KMS2("RH850F1KMS2"), RH850F1KMS4("RH850F1KMS4"), RH850U2A16("RH850U2A16"),
    RH850U2A8("RH850U2A8"), RH850U2A6("RH850U2A6"), RH850F1KHD8("RH850F1KHD8"), RH850C1MA2("RH850C1MA2"),
    RH850U2B10("RH850U2B10", true), RH850U2B6("RH850U2B6", true), RH850U2C8("RH850U2C8", true), RH850U2C4("RH850U2C4", true), RH850U2C2("RH850U2C2", true);

    private String deviceName;

    /**
     * False by default. Only the five constants built with the two-argument constructor set it to
     * true.
     */
    private boolean clockInfoSupport = false;

    private String fxmlName;

    private String detailFxmlName;

    private DeviceType(String value) {
        this.deviceName = value;
    }

    private DeviceType(String value, boolean support) {
        this.deviceName = value;
        this.clockInfoSupport = support;
    }

    public String getValue() {
        return this.deviceName;
    }

    public boolean getClockInfoSupported() {
        return this.clockInfoSupport;
    }

    private void setFxmlName(String value) {
        this.fxmlName = value;
    }

    public String getFxmlName() {
        return this.fxmlName;
    }

    private void setDetailFxmlName(String value) {
        this.detailFxmlName = value;
    }

    public String getDetailFxmlName() {
        return this.detailFxmlName;
    }

    /**
     * Matching uses contains in declaration order, so a group string holding several names
     * resolves to the earliest declared one. Example: RH850U2A16 with 100 pins gives
     * "RH850U2A16.fxml" and "RH850U2A16_100Pin.fxml". The names are kept on the shared constant
     * until the next match overwrites them. If nothing matches, the method returns null and sets
     * no names.
     */
    public static DeviceType findMatchType(IPlatform platform) {
        DeviceType device = null;
        for (DeviceType one : DeviceType.values()) {
            if (platform.getGroup().contains(one.getValue())) {
                device = one;
                break;
            }
        }
        if (device != null) {
            device.setFxmlName(device.getValue() + ".fxml");
            device.setDetailFxmlName(device.getValue() + "_" + platform.getPinCount() + "Pin.fxml");
        }
        return device;
    }
}
