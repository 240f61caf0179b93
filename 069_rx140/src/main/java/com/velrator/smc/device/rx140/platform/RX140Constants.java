package com.velrator.smc.device.rx140.platform;

/**
 * Constants used across the SMC for the RX140 group.
 */
@SuppressWarnings("nls")
public class RX140Constants
{
    /**
     * Constant representing the number of pins on the MCU platform.
     */
    public static final String PROPERTY_PIN_COUNT = "PinCount";

    /**
     * Constant representing the supported toolchain(s) for the MCU platform.
     */
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";

    /**
     * Constant representing the package name for the MCU platform.
     */
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";

    /**
     * Constant representing the package design path for the MCU platform.
     */
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";

    /**
     * Constant representing the package type for the MCU platform.
     */
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";

    /**
     * Constant representing the MCU core type for the MCU platform.
     */
    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

    /**
     * Prevent instantiation of this class.
     */
    private RX140Constants() {/*do nothing*/}
}
