/*
 * Defines the five key names under which every package map stores its entries, so that writers and
 * readers agree on their spelling.
 */
package com.velrator.smc.device.rl78g22.platform;

public class RL78G22Constants 
{
    public static final String PROPERTY_PIN_COUNT = "PinCount";
    public static final String PROPERTY_TOOLCHAIN = "Toolchain";
    public static final String PROPERTY_PACKAGE_NAME = "PackageName";
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
    
    /**
     * The private constructor blocks instantiation, since the class only carries constants.
     */
    private RL78G22Constants( ) 
    {
    }
}
