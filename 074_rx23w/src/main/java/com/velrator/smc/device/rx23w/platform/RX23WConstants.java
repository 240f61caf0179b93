/*
 * Defines the key strings under which the RX23W property maps store their values, so every map
 * uses the same names.
 */
package com.velrator.smc.device.rx23w.platform;

public class RX23WConstants {

    public static final String PROPERTY_PIN_COUNT = "PinCount";
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
    
    /**
     * The private constructor prevents instances, since the class only carries constant key names.
     */
    private RX23WConstants() {
        super();
    }

}
