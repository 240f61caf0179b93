/*
 * Holds the shared string keys of the RTOS configurator: tag and attribute names,
 * configuration-tree node names, RTOS type ids with their display labels, app ids, command and
 * extension-point ids, project-relative file paths and memento keys. The class has only static
 * final fields and a private constructor. Callers read the values directly, and plain string
 * equality decides every match against them.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator;

public class Constants {
	/* tag name */
	public static final String APP_CONFIGURATION = "appConfiguration"; //$NON-NLS-1$
	public static final String GRID_CONFIGURATION = "gridConfiguration"; //$NON-NLS-1$	
	public static final String OBJECT_CONFIGURATION = "object"; //$NON-NLS-1$		
	public static final String AZURE_OBJECT_CONFIGURATION = "objectconfiguration"; //$NON-NLS-1$	
	public static final String ATT_KEEP_SETTING = "keepSetting"; //$NON-NLS-1$	
	public static final String IGNORE_REMOVE = "remove"; //$NON-NLS-1$		
	public static final String IGNORE_ADD = "add"; //$NON-NLS-1$				
	public static final String ERROR_PREFIX = "[!]"; //$NON-NLS-1$	

	/* config tree */
	public static final String FREERTOS = "FreeRTOS"; //$NON-NLS-1$
	/**
	 * Some tree names hold the same text as a type id further down. FREERTOS equals TYPE_FREERTOS
	 * and AZURERTOS equals TYPE_AZURE_RTOS, so a string check alone cannot tell a tree node name
	 * from a service type.
	 */
	public static final String FREERTOS_KERNEL = "FreeRTOSKernel"; //$NON-NLS-1$
	public static final String AZURERTOS = "AzureRTOS"; //$NON-NLS-1$
	public static final String AZURERTOS_KERNEL = "AzureRTOSKernel"; //$NON-NLS-1$
	public static final String AZURERTOS_LIB = "AzureRTOSLibrary"; //$NON-NLS-1$
	public static final String FREERTOSLTS_LIB = "FreeRTOSLTSLibrary"; //$NON-NLS-1$
	public static final String AZURERTOS_APPLICATION = "AzureRTOSApplication"; //$NON-NLS-1$

	/**
	 * Holds the same text as MEMENTO_CONFIGURATION. The next constant differs only in its first
	 * letter, so a case-sensitive match needs the right one of the two.
	 */
	public static final String RTOS_CONFIG_PATH = "configuration"; //$NON-NLS-1$
	public static final String RTOS_CONFIG_PATH_UPPER_CASE = "Configuration"; //$NON-NLS-1$

	/** Service Type **/
	public static final String TYPE_NONE = "none"; //$NON-NLS-1$
	/**
	 * Display label paired with TYPE_NONE. Each TYPE_ id is an internal key and the constant after
	 * it is its label. For example, "none" and "None" differ only in case.
	 */
	public static final String NONE_DISPLAY = "None"; //$NON-NLS-1$
	public static final String TYPE_AZURE_RTOS = "AzureRTOS"; //$NON-NLS-1$
	public static final String AZURE_RTOS_DISPLAY = "Azure RTOS"; //$NON-NLS-1$
	public static final String TYPE_FREERTOS = "FreeRTOS"; //$NON-NLS-1$
	public static final String FREERTOS_DISPLAY = "FreeRTOS (kernel only)"; //$NON-NLS-1$
	public static final String TYPE_AMAZON_FREERTOS = "AmazonFreeRTOS"; //$NON-NLS-1$
	public static final String FREERTOS_IOT_DISPLAY = "FreeRTOS (with IoT libraries)"; //$NON-NLS-1$
	/**
	 * Named in a different order from the TYPE_ ids above, and it has no display label in this
	 * class.
	 */
	public static final String FREERTOSLTS_TYPE = "FreeRTOSLTS"; //$NON-NLS-1$

	/* app_id */
	public static final String APP_ID_ADDON = "addon"; //$NON-NLS-1$
	public static final String APP_ID_USER_CONFIG = "userconfig"; //$NON-NLS-1$
	public static final String APP_ID_MACRO_CONFIG = "macroconfig"; //$NON-NLS-1$

	/* command */
	public static final String LINKED_SYMBOL_CMD = "LinkedSymbolCmd"; //$NON-NLS-1$
	public static final String UPDATE_RESOURCE_FILTER_CMD = "UpdateResourceFilterCmd"; //$NON-NLS-1$

	/* provider */
	public static final String USB_MACRO_ID = "r_usb_basic"; //$NON-NLS-1$
	public static final String USB_MACRO_SYMBOL = "RTOS_USB_SUPPORT"; //$NON-NLS-1$
	/**
	 * Flag values kept as the strings "1" and "0" rather than as numbers, so they must be compared
	 * with equals and not with ==.
	 */
	public static final String USED_VALUE = "1"; //$NON-NLS-1$
	public static final String UNUSED_VALUE = "0"; //$NON-NLS-1$

	/**
	 * Project-relative paths to the startup header. The second path inserts an RTOS folder between
	 * src and frtos_startup, and the third points into a vendors tree. SRC_PATH and
	 * FRTOS_STARTUP_PATH hold the folder segments of the first path.
	 */
	public static final String FREERTOS_START_FILE_LOC = "src/frtos_startup/freertos_start.h";
	public static final String FREERTOS_START_FILE_LOC_RCP = "src/RTOS/frtos_startup/freertos_start.h";
	public static final String FREERTOS_IOT_DEPRECATED_START_FILE_LOC = "vendors/velrator/amazon_freertos_common/freertos_start.h";

	public static final String SRC_PATH = "src";
	public static final String FRTOS_STARTUP_PATH = "frtos_startup";

	/** RTOS extension point **/
	public static final String KERNEL_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel"; //$NON-NLS-1$
	public static final String OBJECT_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object"; //$NON-NLS-1$
	public static final String EXTENSION_POINT_NAME = "component"; //$NON-NLS-1$
	public static final String EXTENSION_POINT_ID = "id"; //$NON-NLS-1$
	public static final String VERSION_ATTRIBUTE = "version"; //$NON-NLS-1$
	
	public static final String FREERTOS_OBJECT_NAME = "FreeRTOS_Object";
	
	/* pattern for FreeRTOSLTS import projects */
	public static final String FREERTOS_LTS_IMPORT_PROJECT_PATTERN = "[%s]"; //$NON-NLS-1$
	
	/* amazon freertos*/
	public static final String FREERTOS_IOT_REPOSITORY_NAME = "iot-reference-rx"; //$NON-NLS-1$

	//memento
	public static final String MEMENTO_CONFIGURATION = "configuration";
	public static final String MEMENTO_ENABLE = "enable";
	public static final String MEMENTO_INUSE = "inuse";
	public static final String MEMENTO_EXCLUDE = "exclude";
	public static final String MEMENTO_NAME = "name";
	public static final String MEMENTO_ALLOCATABLE = "allocatable";
	
	//package root name
	public static final String AWS_IOT_MCU_ROOT = "AWS_IOT_MCU_ROOT";
	
	//user define project name
	public static final String PROJECTS_NAME_UPPER_CAMELCASE="Projects"; //$NON-NLS-1$
	/**
	 * Two casings of one word. A case-sensitive equals accepts only the exact one, so callers must
	 * pick the casing they expect.
	 */
	public static final String PROJECTS_NAME_LOWER_CASE="projects"; //$NON-NLS-1$
	
	/**
	 * Private and empty, so the class is never instantiated and is used only through its static
	 * members.
	 */
	private Constants() {
	}
}
