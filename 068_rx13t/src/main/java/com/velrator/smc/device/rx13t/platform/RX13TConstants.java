package com.velrator.smc.device.rx13t.platform;

/**
 * The utility class for properties related to RX13T
 *
 */
public class RX13TConstants {

    /**
     * The key for the property PIN_COUNT.
     */
    public static final String PROPERTY_PIN_COUNT = "PinCount";

    /**
     * The key for the property TOOLCHAIN.
     */
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";

    /**
     * The key for the property PACKAGE_NAME.
     */
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";

    /**
     * The key for the property PACKAGE_PATH.
     */
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";

    /**
     * The key for the property PACKAGE_TYPE.
     */
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";

    /**
     * The key for the property MCU_CORE_TYPE.
     */
    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

    /**
     * Hidden constructor to prevent instantiation.
     */
    private RX13TConstants() {
    }

}
