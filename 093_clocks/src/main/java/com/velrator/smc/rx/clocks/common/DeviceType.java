/*
 * Lists the supported device types, each bound to a folder name and to two file names built from
 * its constructor arguments: a view file "View_<fxml>.fxml" and a data file "Data_<data>.xml".
 * findMatchType maps a platform's group string to one of these constants, from which callers read
 * the folder and the file names.
 */
package com.velrator.smc.rx.clocks.common;

import com.velrator.smc.service.platform.IPlatform;

/***********************************************************************************************************************
* File Name        : DeviceType.java
* Description      : This class defines the device types of supported clock devices
***********************************************************************************************************************/
public enum DeviceType {
    RX64M("RX64M"),
    RX66T("RX66T"),
    /**
     * Reuses the RX66T folder and view but has its own data file, giving View_RX66T.fxml and
     * Data_RX72T.xml.
     */
    RX72T("RX66T", "RX66T", "RX72T"),
    RX71M("RX71M"),
    RX111("RX111"),
    RX110("RX111", "RX110", "RX110"),
    RX113("RX111", "RX113", "RX113"),
    RX130("RX130"),
    RX140("RX140"),
    RX13T("RX13T"),
    RX72M("RX72M"),
    RX66N("RX72M", "RX66N", "RX66N"),
    RX72N("RX72M", "RX66N", "RX72N"),
    RX231("RX230", "RX231", "RX231"),
    RX230("RX230"),
    RX260("RX261", "RX260", "RX260"),
    RX261("RX261"),
    RX23W("RX23W"),
    RX23EA("RX23E-A"),
    RX23EB("RX23E-B"),
    RX24T("RX24T"),
    RX24U("RX24T"),
    RX23T("RX23T"),
    RX26T("RX26T"),
    RX651("RX651"),
    RX65N("RX651"),
    RX671("RX671"),
    RX660("RX660");	
    DeviceType(String folder) {
        this(folder, folder, folder);
    }

    DeviceType(String folder, String fxml, String data) {
        this.folder = folder;
        this.fxml = "View_" + fxml + ".fxml";
        this.data = "Data_" + data + ".xml";
    }

    public String getFolder() {
        return folder;
    }

    public String getFxml() {
        return fxml;
    }

    public String getData() {
        return data;
    }

    private String folder;

    private String fxml;

    private String data;

    public static DeviceType findMatchType(IPlatform platform) {
        DeviceType device = null;
        // Hyphenated groups are checked first because their constant names drop the hyphen, so the
        // contains test below would never match them.
        if (("RX23E-A").equals(platform.getGroup())) {
            device = DeviceType.RX23EA;
            return device;
        } else if (("RX23E-B").equals(platform.getGroup())) {
            device = DeviceType.RX23EB;
            return device;
        }
        for (DeviceType value : DeviceType.values()) {
            // The first constant in declaration order whose name contains the group wins, e.g.
            // group "RX72" matches RX72T before RX72M; with no match, null is returned.
            if (value.name().contains(platform.getGroup())) {
                device = value;
                break;
            }
        }
        return device;
    }
}
