/*
 * Holds the string identifiers for the gccrx project types, build configurations and toolchain as
 * public static constants.
 */
package com.velrator.smc.toolchain.gccrx;

public class GCCRXToolchainConstants {

	/**
	 * The private constructor keeps this class a holder of constants that is never instantiated.
	 */
	private GCCRXToolchainConstants() {
	};

	public final static String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.gccrx.projectType.exe"; //$NON-NLS-1$
	public final static String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.gccrx.projectType.staticLib"; //$NON-NLS-1$
	
	public final static String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.gccrx.configuration.debug"; //$NON-NLS-1$
	public final static String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.gccrx.configuration.release"; //$NON-NLS-1$
	public final static String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.smc.toolchain.gccrx.configuration.hardwareDebug"; //$NON-NLS-1$

	public final static String TOOLCHAIN_ID = "com.velrator.smc.toolchain.gccrx.toolchain.gccrx"; //$NON-NLS-1$
}
