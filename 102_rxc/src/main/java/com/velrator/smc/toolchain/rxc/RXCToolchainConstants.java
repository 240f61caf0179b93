/*
 * Holds the string ids of the RXC executable and static-library project types, of its debug,
 * release and hardware-debug configurations, and of the toolchain itself.
 */
package com.velrator.smc.toolchain.rxc;

public class RXCToolchainConstants {
	public final static String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.rxc.projectType.exe"; //$NON-NLS-1$
	public final static String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.rxc.projectType.staticLib"; //$NON-NLS-1$

	public final static String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.rxc.configuration.debug"; //$NON-NLS-1$
	public final static String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.rxc.configuration.release"; //$NON-NLS-1$
	public final static String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.smc.toolchain.rxc.configuration.hardwareDebug"; //$NON-NLS-1$
	
	
    /**
     * templateResourceProvider accepts a toolchain whose id contains "toolchain.rxc", and this id
     * matches that.
     */
    public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.rxc.toolchain.rxc"; 
    
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private RXCToolchainConstants()
    {
    	
    }

}
