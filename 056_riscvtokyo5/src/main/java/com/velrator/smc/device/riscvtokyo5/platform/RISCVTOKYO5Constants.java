/*
 * Holds the key names shared by the package property maps; the private constructor prevents
 * instances, since only the static strings are used.
 */
package com.velrator.smc.device.riscvtokyo5.platform;

public class RISCVTOKYO5Constants {
    
    public static final String PROPERTY_PIN_COUNT = "PinCount"; //$NON-NLS-1$
    public static final String PROPERTY_TOOLCHAIN = "Toolchain"; //$NON-NLS-1$
    public static final String PROPERTY_PACKAGE_NAME = "PackageName"; //$NON-NLS-1$
    public static final String PROPERTY_PACKAGE_PATH = "PackagePath"; //$NON-NLS-1$
    public static final String PROPERTY_PACKAGE_TYPE = "PackageType"; //$NON-NLS-1$
    
    private RISCVTOKYO5Constants() {
    }
}
