/*
 * Maps a device ID, plus an optional mode suffix, to the FreeMarker template names and the linker
 * section string used when generating a project's startup files. Each constant pairs a device ID
 * list from BootConstants with a boot template, a cstart template and a section string.
 * getDevicesPGInfo first collects, in declaration order, every constant whose list holds the ID,
 * and then picks one of them by suffix. ProjectFilesGenerator uses the chosen constant's getters
 * to name, fill and write boot.asm, the cstart file and the linker option.
 */
package com.velrator.smc.ui.pgsupport.rh850.boot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Declaration order matters. When two constants share a device list and no suffix is given, the
 * earlier one wins, so U2B10_PERFORMANCE is chosen over U2B10_FUSA.
 */
public enum DevicesPGInfo {

    /**
     * for F1KM
     */
    F1KM(BootConstants.F1KM_DEVICES_ID, "boot.ftl", "cstart.ftl", BootConstants.F1KM_LINK_SECTION_VALUE),
    /**
     * for F1KH
     */
    F1KH(BootConstants.F1KH_DEVICES_ID, "boot_pm1_2.ftl", "cstart_pm1.ftl", BootConstants.F1KH_LINK_SECTION_VALUE),

    /**
     * for C1M
     */
    C1M(BootConstants.C1M_DEVICES_ID, "boot_pm1_3.ftl", "cstart_pm1.ftl", BootConstants.C1M_LINK_SECTION_VALUE),

    /**
     * for U2A16
     */
    U2A16(BootConstants.U2A16_DEVICES_ID, "boot_pm0_3.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2A_LINK_SECTION_VALUE),
    /**
     * for U2A8
     */
    U2A8(BootConstants.U2A8_DEVICES_ID, "boot_pm0_1.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2A_LINK_SECTION_VALUE),
    /**
     * for U2A6
     */
    U2A6(BootConstants.U2A6_DEVICES_ID, "boot_pm0_1.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2A_LINK_SECTION_VALUE),

    /**
     * for U2B10 project with Performance mode
     */
    U2B10_PERFORMANCE(BootConstants.U2B10_DEVICES_ID, "boot_pm0_3.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2B_LINK_SECTION_VALUE),
    /**
     * for U2B10 project with FUSA mode
     */
    U2B10_FUSA(BootConstants.U2B10_DEVICES_ID, "boot_pm0_2.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2B_LINK_SECTION_VALUE),
    /**
     * for U2B6
     */
    U2B6(BootConstants.U2B6_DEVICES_ID, "boot_pm0_2.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2B_LINK_SECTION_VALUE),
    /**
     * for U2C8
     */
    U2C8(BootConstants.U2C8_DEVICES_ID, "boot_pm0_1.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2C_LINK_SECTION_VALUE),
    /**
     * for U2C4
     */
    U2C4(BootConstants.U2C4_DEVICES_ID, "boot_pm0_1.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2C_LINK_SECTION_VALUE),
    /**
     * for U2C2
     */
    U2C2(BootConstants.U2C2_DEVICES_ID, "boot_pm0.ftl", "cstart_pm0(fxu).ftl", BootConstants.U2C_LINK_SECTION_VALUE);

    /**
     * Holds the BootConstants list itself, not a copy; the same list object backs both
     * U2B10_PERFORMANCE and U2B10_FUSA.
     */
    private List<String> devicesId;
    private String bootTemplateName;
    /**
     * May contain a parenthesised tag such as '(fxu)'. getCStartFileName strips it from the output
     * name, but it stays in the name used to load the template.
     */
    private String cstartTemplateName;
    private String linkSectionValue;

    private DevicesPGInfo(final List<String> devicesId, final String bootTemplateName, final String cstartTemplateName,
            final String linkSectionValue) {
        this.devicesId = devicesId;
        this.bootTemplateName = bootTemplateName;
        this.cstartTemplateName = cstartTemplateName;
        this.linkSectionValue = linkSectionValue;
    }

    /**
     * A null or empty ID yields an immutable empty list. Otherwise the result is a new mutable
     * list of all matching constants, in declaration order, which may itself be empty.
     */
    public static List<DevicesPGInfo> getDevicesPGInfos(final String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return Collections.emptyList();
        }

        List<DevicesPGInfo> devicesPGInfos = new ArrayList<DevicesPGInfo>();

        for (DevicesPGInfo devicePGInfo : DevicesPGInfo.values()) {
            if (devicePGInfo.containsDeviceId(deviceId)) {
                devicesPGInfos.add(devicePGInfo);
            }
        }

        return devicesPGInfos;
    }

    public static DevicesPGInfo getDevicesPGInfo(final String deviceId, final String specialSuffix) {
        List<DevicesPGInfo> devicesPGInfos = getDevicesPGInfos(deviceId);
        if (devicesPGInfos.isEmpty()) {
            return null;
        }

        // With no suffix the first match is taken; for example, any U2B10 ID with a null suffix
        // gives U2B10_PERFORMANCE.
        if (specialSuffix == null || specialSuffix.trim().isEmpty()) {
            return devicesPGInfos.get(0);
        }

        // The suffix is trimmed and upper-cased in the English locale, so ' _fusa' matches the
        // name tail '_FUSA'. If a suffix is given but no candidate matches, null is returned even
        // when only one candidate exists. For example, an F1KM ID with suffix '_X' gives null,
        // since the name F1KM has no underscore.
        String suffixTemp = specialSuffix.trim().toUpperCase(Locale.ENGLISH);
        for (DevicesPGInfo devicePGInfo : devicesPGInfos) {
            if (checkSpecialSuffixInfo(devicePGInfo, suffixTemp)) {
                return devicePGInfo;
            }
        }

        return null;
    }

    /**
     * Compares the suffix with the constant name from its last underscore onward, underscore
     * included: U2B10_FUSA yields '_FUSA'. The suffix must therefore carry the leading underscore,
     * as getDeviceSpecialSuffix supplies it. A name without an underscore never matches.
     */
    private static boolean checkSpecialSuffixInfo(DevicesPGInfo devicePGInfo, String specialSuffix) {
        String devicePGInfoName = devicePGInfo.toString();
        if (devicePGInfoName.contains("_")) {
            int splitCharIndex = devicePGInfoName.lastIndexOf("_");
            return specialSuffix.equals(devicePGInfoName.substring(splitCharIndex));
        }
        return false;
    }

    private boolean containsDeviceId(final String deviceId) {
        return devicesId.contains(deviceId);
    }

    /**
     * get generated boot file name
     * 
     * @return
     */
    public String getBootFileName() {
        // Every constant produces the same output name; only the template behind it differs.
        return "boot.asm";
    }

    /**
     * get boot template file name
     * 
     * @return
     */
    public String getBootTemplateName() {
        return bootTemplateName;
    }

    /**
     * get generated cstart file name
     * 
     * @return
     */
    public String getCStartFileName() {
        // Removes everything from the first '(' to the last ')' and then replaces '.ftl' with
        // '.asm'. So 'cstart_pm0(fxu).ftl' becomes 'cstart_pm0.asm', and 'cstart_pm1.ftl' becomes
        // 'cstart_pm1.asm'.
        String cstartTemplateNameTemp = cstartTemplateName;
        if (cstartTemplateNameTemp.contains("(")) {
            int leftBracketIndex = cstartTemplateNameTemp.indexOf("(");
            int rightBracketIndex = cstartTemplateNameTemp.lastIndexOf(")");
            String suffixInfo = cstartTemplateNameTemp.substring(leftBracketIndex, rightBracketIndex + 1);
            cstartTemplateNameTemp = cstartTemplateNameTemp.replace(suffixInfo, "");
        }
        cstartTemplateNameTemp = cstartTemplateNameTemp.replace(".ftl", ".asm");
        return cstartTemplateNameTemp;
    }

    /**
     * get cstart template file name
     * 
     * @return
     */
    public String getCStartTemplateName() {
        return cstartTemplateName;
    }

    /**
     * get link section value
     * 
     * @return
     */
    public String getLinkSectionValue() {
        return linkSectionValue;
    }

    /**
     * Returns the constant's name. checkSpecialSuffixInfo relies on this, so changing toString
     * would change suffix matching.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
