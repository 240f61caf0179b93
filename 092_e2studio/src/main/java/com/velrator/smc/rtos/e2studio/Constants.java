/*
 * Holds the shared string keys and identifiers: RTOS type names and their display labels, path
 * variable names, attribute and memento keys, tool and plugin IDs, toolchain names, component IDs
 * and command names. Every member is a compile-time String constant, and the private constructor
 * keeps the class from being instantiated.
 */
package com.velrator.smc.rtos.e2studio;

/**
 * The Class Constants.
 */
public class Constants
{

	/**
	 * FREERTOS and VARRTOSTYPEDISPLAY hold the same text, as do AZURERTOS and
	 * VARAZURERTOSTYPEDISPLAY, so equals() cannot tell either pair apart.
	 */
	public static final String FREERTOS = "FreeRTOS";
	/**
	 * The display form contains a space and the key form below does not, so the display label
	 * never equals AMAZONFREERTOS.
	 */
	public static final String AMAZONFREERTOS_DISPLAY = "Amazon FreeRTOS";
	public static final String AMAZONFREERTOS = "AmazonFreeRTOS";
	public static final String FREERTOSLTS_TYPE = "FreeRTOSLTS";
	public static final String FREERTOSLTSRL78_TYPE = "FreeRTOSLTSRL78";
	public static final String AZURERTOS = "AzureRTOS";

	public static final String VARRTOSTYPEDISPLAY = "FreeRTOS";
	public static final String VARAZURERTOSTYPEDISPLAY = "AzureRTOS";

	public static final String AFR_HOME = "AFR_HOME";
	public static final String PROJECT_LOC = "PROJECT_LOC";
	public static final String SMC_GENERATED_LOC = "SMC_GENERATED_LOC";

	public static final String ATT_RTOS_TYPE = "rtosType";
	public static final String ATT_RTOS_VERSION = "rtosVersion";
	public static final String ATT_RTOS_INSTANCE = "rtosInstance";
	public static final String ATT_DEVICE = "device";
	public static final String ATT_BOARD = "board";
	public static final String ATT_SERIES = "series";
	public static final String ATT_GROUP = "group";
	public static final String ATT_TOOLCHAIN = "toolchain";
	public static final String ATT_SCVERSION = "scversion";
	public static final String ATT_RTOS_PATH = "rtosPath";
	public static final String ATT_RTOS = "rtos";
	public static final String ATT_APPLICATION = "application";
	public static final String ATT_APPLICATION_BARE = "bare";
	public static final String ATT_PACKAGE_VERSION = "packageVersion";

	/**
	 * CONFIG_PATH and CONFIGURATION share the value "configuration", so either constant matches
	 * the same key.
	 */
	public static final String CONFIG_PATH = "configuration";

	public static final String MEMENTO_VERSION = "version";
	public static final String MEMENTO_SW_COMPONENT = "SWComponent";
	public static final String USER_CONFIG = "userconfig";

	public static final String APP_ID_ADDON = "addon";

	/**
	 * SMC_ASSIST_TOOL is a prefix of PLUGIN_ID, which is in turn a prefix of RTOS_ASSIST_TOOL and
	 * APP_KEY, so a startsWith check on a shorter ID matches all the longer ones.
	 */
	public static final String SMC_ASSIST_TOOL = "com.velrator.smc";
	public static final String RTOS_ASSIST_TOOL = "com.velrator.smc.rtos.e2studio.rtosAssit";

	/**
	 * Derived from RTOS_ASSIST_TOOL and yields
	 * "com.velrator.smc.rtos.e2studio.rtosAssit.application".
	 */
	public static final String APP_KEY = RTOS_ASSIST_TOOL + ".application";

	public static final String RTOS_SETTING_PATH = "smartconfigurator/rtos";
	/**
	 * Same value as LogUtils.PLUGIN_ID, but the two are separate fields, so changing one leaves
	 * the other as it was.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.rtos.e2studio";
	
	public static final String TOOLCHAIN_GNURX = "GNURX";
	public static final String TOOLCHAIN_RXC = "RXC";

	public static final String TOOL = "tool";
	public static final String INUSE = "inuse";
	public static final String NAME = "name";
	public static final String ENABLE = "enable";
	public static final String DISPLAY = "display";

	public static final String COMPONENT = "component";
	public static final String SOURCE = "source";
	public static final String CONFIGURATION = "configuration";
	
	public static final String AZURE_OBJECT_COMPONENT = "AzureRTOS Object";
	public static final String AZURE_OBJECT_CONFIGURATION = "azurertos_object";
	
	/**
	 * Both component IDs begin with com.velrator.smc.tools.swcomponent.rtosconfigurator.
	 */
	public static final String AZUREOBJECT_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.azurertos.object";
	
	public static final String RTOS_SOURCE_ID="com.velrator.smc.tools.swcomponent.rtosconfigurator.source";

	public static final String DUAL_SUFFIX = "_DUAL";
	public static final String LINKED_SYMBOL_CMD = "LinkedSymbolCmd";
	public static final String UPDATE_RESOURCE_FILTER_CMD = "UpdateResourceFilterCmd";

	/**
	 * As the only constructor, and private, it also blocks subclassing.
	 */
	private Constants()
	{

	}

}
