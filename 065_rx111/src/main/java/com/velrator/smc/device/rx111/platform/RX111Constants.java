package com.velrator.smc.device.rx111.platform;

/**
 * Class to define the RX111 series constants which set package properties
 */
public class RX111Constants 
{
    // Properties
    public static final String PROPERTY_PIN_COUNT = "PinCount";
    /**
     * These strings are the keys stored in the property maps, so renaming one changes the stored
     * key.
     */
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
    public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
    
    private RX111Constants()
    {
    }
}
