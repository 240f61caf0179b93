/*
 * Holds the ccrh toolchain's string identifiers as public constants: two project types (executable
 * and static library), three build configurations (debug, release, hardware debug) and the
 * toolchain itself.
 */
package com.velrator.smc.toolchain.ccrh;

/**
 * Static constants only; the private constructor keeps the class from being instantiated, and each
 * ID contains "toolchain.ccrh", the substring TemplateResourceProvider.isSupport searches for.
 */
public class CCRHToolchainConstants {
	/************************************** Project type ID **************************************/
	public static final String PROJECTTYPE_EXE_ID
			= "com.velrator.smc.toolchain.ccrh.projectType.exe";
	public static final String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.ccrh.projectType.staticLib";
	
	/************************************** Configuration type ID **************************************/
	public static final String CONFIGURATIONTYPE_DEBUG_ID
			= "com.velrator.smc.toolchain.ccrh.configuration.debug";
	public static final String CONFIGURATIONTYPE_RELEASE_ID
			= "com.velrator.smc.toolchain.ccrh.configuration.release";
	public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID
			= "com.velrator.smc.toolchain.ccrh.configuration.hardwareDebug";
	
	/************************************** Toolchain ID **************************************/
	public static final String TOOLCHAIN_ID
	= "com.velrator.smc.toolchain.ccrh.toolchain.ccrh";	

	/************************************** Constructor **************************************/
	private CCRHToolchainConstants() {
		//Inhibit instantiation
	}
}
