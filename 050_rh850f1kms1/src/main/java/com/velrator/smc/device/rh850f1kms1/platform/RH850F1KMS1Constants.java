/*
 * Holds the key strings of the package property maps as constants. Each value equals a literal key
 * put by the four pin-count maps.
 */
package com.velrator.smc.device.rh850f1kms1.platform;

public class RH850F1KMS1Constants
{

    public static final String PROPERTY_PIN_COUNT = "PinCount";
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";

    /**
     * This constructor is private, so the class cannot be instantiated.
     */
    private RH850F1KMS1Constants() {}

}
