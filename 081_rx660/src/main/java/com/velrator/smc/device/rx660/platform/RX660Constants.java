/*
 * Key names and device identity strings for the RX660 group; the property maps shown here all use
 * these keys, so every package map shares one key set.
 */
package com.velrator.smc.device.rx660.platform;

public class RX660Constants {

    public static final String groupName       = "RX660";
    public static final String seriesName      = "RX600";
    public static final String familiyName     = "RX";

    /**
     * Keys for the string-to-string property maps; values such as the pin count are stored as
     * text.
     */
    public static final String propertyPinCount     = "PinCount";
    public static final String propertyToolchain    = "Toolchain";
    public static final String propertyPackageName  = "PackageName";
    public static final String propertyPackagePath  = "PackagePath";
    public static final String propertyPackageType  = "PackageType";

    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";


}
