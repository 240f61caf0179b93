package com.velrator.smc.device.rx66t.platform;

/**
 * Constants for the RX66T device group.
 */
public class RX66TConstants {

    /** 
     * The RX66T group name 
     */
    public static final String groupName = "RX66T";

    /**
     * The RX600 series name.
     */
    public static final String seriesName = "RX600";

    /** 
     * The RX family name 
     */
    public static final String familiyName = "RX";

    /** 
     * The pin count of the package 
     */
    public static final String propertyPinCount = "PinCount";

    /** 
     * The supported toolchains 
     */
    public static final String propertyToolchain = "Toolchain";

    /** 
     * The pin packages for the group 
     */
    public static final String propertyPackageName = "PackageName";

    /** 
     * The path of the package resources 
     */
    public static final String propertyPackagePath = "PackagePath";

    /** 
     * The MCU package type 
     */
    public static final String propertyPackageType = "PackageType";

    /**
     * The property which distinguishes the core type of the MCU group
     */
    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

}
