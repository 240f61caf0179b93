package com.velrator.smc.ui.pgsupport.setting;

/**
 * Defines the constants used for PG:
 * 
 * RTOS id/version, build and artifact types, language
 * 
 * IDE Debugger type
 * 
 */
public class PGConstants
{
	/**
	 * Holds constants only, so it is never instantiated.
	 */
	private PGConstants()
	{}

  public static final String PROPERTY_FREERTOS_VERSION = "Version";
  public static final String PROPERTYVALUE_RTOSTYPE = "RTOSType";
	public static final String TOOLCHAIN_INSTANCE = "toolchainInstance";
	
	public static final String PROPERTYVALUE_TOOLCHAIN = "ToolchainId";
	
	/**
	 * Stored as the RTOS type when no RTOS is selected.
	 */
	public static final String PROPERTYVALUE_RTOS_NONE = "none";
	public static final String PROPERTYVALUE_RTOS_FREERTOS = "FreeRTOS";
  public static final String PROPERTYVALUE_RTOS_AMAZON_FREERTOS = "AmazonFreeRTOS";
	public static final String PROPERTYVALUE_RTOS_RI600V4 = "RI600V4";
	public static final String PROPERTYVALUE_RTOS_AZURERTOS = "AzureRTOS";
	
	public static final String RTOS_INSTANCE = "rtosInstance";
	public static final String RTOS_VERSION = "rtosVersion";
	
	public static final String PROPERTY_BUILDTYPE = "buildType";
	public static final String PROPERTYVALUE_BUILDTYPE_RELEASE = "release";
	public static final String PROPERTYVALUE_BUILDTYPE_DEBUG = "debug";
	public static final String PROPERTYVALUE_BUILDTYPE_HARDWAREDEBUG = "hardwareDebug";

	public static final String PROPERTY_ARTIFACTTYPE = "buildType";
	public static final String PROPERTYVALUE_ARTIFACTTYPE_EXE = "exe";
	public static final String PROPERTYVALUE_ARTIFACTTYPE_SLL = "sll";
	public static final String PROPERTYVALUE_ARTIFACTTYPE_DLL = "dll";
	
	public static final String PROPERTY_LANGUAGE = "language";
	public static final String PROPERTYVALUE_LANGUAGE_C = "c";
	public static final String PROPERTYVALUE_LANGUAGE_CPP = "cpp";
	
	public static final String PROPERTY_DUAL = "dual";
	/**
	 * Stored as the strings "true" or "false", so compare the strings rather than parsing a
	 * boolean.
	 */
	public static final String PROPERTYVALUE_DUAL_TRUE = "true";
	public static final String PROPERTYVALUE_DUAL_FALSE= "false";

	
	/*
	 * IDE properties 				
	 */
	public static final String IDE_PROPERTY_CPP_PROJECT = "isCPPProject";
	public static final String IDE_PROPERTY_DEVICE = "device";
	
	/*
	 * IDE Information
	 */
	public static final String IDE_ATTRIB_DEBUGGER_TYPES = "debuggerTypes";
	/**
	 * The IDE debugger ids use the "velrator." prefix in lower case. They differ from the
	 * PROPERTY_DEBUGGER_TYPE_* values below, so the two sets are not interchangeable.
	 */
	public static final String IDE_DEBUGGER_TYPE_COM 	= "velrator.serial";
	public static final String IDE_DEBUGGER_TYPE_E2 		= "velrator.e2";
	public static final String IDE_DEBUGGER_TYPE_E2LITE 	= "velrator.e2lite";
	public static final String IDE_DEBUGGER_TYPE_E20 		= "velrator.e20";
	
	
	public static final String PROPERTY_DEBUGGER_TYPE = "debuggerType";
	/**
	 * Values stored under debuggerType, for example "E2Lite", distinct from "velrator.e2lite"
	 * above.
	 */
	public static final String PROPERTY_DEBUGGER_TYPE_E2LITE 	= "E2Lite";
	public static final String PROPERTY_DEBUGGER_TYPE_E2 		= "E2";
	public static final String PROPERTY_DEBUGGER_TYPE_E20 		= "E20";
	public static final String PROPERTY_DEBUGGER_TYPE_UART 		= "UART";
}
