/*
 * Holds the five map keys shared by every package properties class; the private constructor blocks
 * instances, so the fields are used statically.
 */
package com.velrator.smc.device.rl78f24.platform;

public class RL78F24Constants {
    public static final String PROPERTY_PIN_COUNT = "PinCount";
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";

    private RL78F24Constants() { }
}
