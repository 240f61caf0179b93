package com.velrator.smc.service.toolchain;

/**
 * Constants for toolchain in SMC.
 *
 * 
 */
public class ToolchainConstants {

	/**
	 * Private constructor to prevent init.
	 */
	private ToolchainConstants() {
		//do nothing
	}

	/**
	 * Toolchain's configuration memento element.
	 */
	public static final String MEMENTO_ELE_CONFIGURATION = "configuration";

	/**
	 * Toolchain's property memento element.
	 */
	public static final String MEMENTO_ELE_PROPERTY = "property";

	/**
	 * Toolchain's toolchain memento element.
	 */
	public static final String MEMENTO_ELE_TOOLCHAIN = "toolchain";

	/**
	 * Toolchain's option memento element.
	 */
	public static final String MEMENTO_ELE_OPTION = "option";

	/**
	 * Toolchain's item memento element.
	 */
	public static final String MEMENTO_ELE_ITEM = "item";

	/**
	 * Toolchain's active memento attribute.
	 */
	public static final String MEMENTO_ATT_ACTIVE = "active";

	/**
	 * Toolchain's key memento attribute.
	 */
	public static final String MEMENTO_ATT_KEY = "key";

	/**
	 * Toolchain's value memento attribute.
	 */
	public static final String MEMENTO_ATT_VALUE = "value";

	/**
	 * Toolchain's values memento attribute.
	 */
	public static final String MEMENTO_ATT_VALUES = "values";

	/**
	 * Toolchain's id memento attribute.
	 */
	public static final String MEMENTO_ATT_ID = "id";

	/**
	 * Toolchain's toolchain memento value.
	 */
	public static final String MEMENTO_VAL_TOOLCHAIN = "toolchain";

	/**
	 * Toolchain's true memento value.
	 */
	public static final String MEMENTO_VAL_TRUE = "true";

	/**
	 * Toolchain's false memento value.
	 */
	public static final String MEMENTO_VAL_FALSE = "false";

	/**
	 * Property Id for Build Type.
	 */
	public static final String PROPERTY_BUILDTYPE_ID = "com.velrator.smc.service.project.buildType";
	/**
	 * Property Id for release configuration.
	 */
	public static final String PROPERTYVALUE_BUILDTYPE_RELEASE = "com.velrator.smc.service.project.buildType.release";
	/**
	 * Property Id for debug configuration.
	 */
	public static final String PROPERTYVALUE_BUILDTYPE_DEBUG = "com.velrator.smc.service.project.buildType.debug";
	/**
	 * Property Id for hardware debug configuration.
	 */
	public static final String PROPERTYVALUE_BUILDTYPE_HARDWAREDEBUG = "com.velrator.smc.service.project.buildType.hardwareDebug";
	/**
	 * Property Id for Build Artifact Type.
	 */
	public static final String PROPERTY_ARTIFACTTYPE_ID = "com.velrator.smc.service.project.buildArtefactType";
	/**
	 * Property Id for application configuration.
	 */
	public static final String PROPERTYVALUE_ARTIFACTTYPE_EXE = "com.velrator.smc.service.project.buildArtefactType.exe";
	/**
	 * Property Id for static library configuration.
	 */
	public static final String PROPERTYVALUE_ARTIFACTTYPE_SLL = "com.velrator.smc.service.project.buildArtefactType.staticLib";
	/**
	 * Property Id for shared library configuration.
	 */
	public static final String PROPERTYVALUE_ARTIFACTTYPE_DLL = "com.velrator.smc.service.project.buildArtefactType.shareLib";

	/**
	 * Option Id for Build Type.
	 */
	public static final String OPTION_BUILDTYPE_ID = "com.velrator.smc.toolchain.option.buildType";
	/**
	 * Option Id for release configuration.
	 */
	public static final String OPTIONVALUE_BUILDTYPE_RELEASE = "com.velrator.smc.toolchain.option.buildType.release";
	/**
	 * Option Id for debug configuration.
	 */
	public static final String OPTIONVALUE_BUILDTYPE_DEBUG = "com.velrator.smc.toolchain.option.buildType.debug";
	/**
	 * Option Id for hardware debug configuration.
	 */
	public static final String OPTIONVALUE_BUILDTYPE_HARDWAREDEBUG = "com.velrator.smc.toolchain.option.buildType.hardwareDebug";
	/**
	 * Option Id for Build Artifact Type.
	 */
	public static final String OPTION_ARTIFACTTYPE_ID = "com.velrator.smc.toolchain.option.buildArtefactType";
	/**
	 * Option Id for application.
	 */
	public static final String OPTIONVALUE_ARTIFACTTYPE_EXE = "com.velrator.smc.toolchain.option.buildArtefactType.exe";
	/**
	 * Option Id for static library.
	 */
	public static final String OPTIONVALUE_ARTIFACTTYPE_SLL = "com.velrator.smc.toolchain.option.buildArtefactType.staticLib";
	/**
	 * Option Id for shared library.
	 */
	public static final String OPTIONVALUE_ARTIFACTTYPE_DLL = "com.velrator.smc.toolchain.option.buildArtefactType.shareLib";
	/**
	 * Option Id for platform path.
	 */
	public static final String OPTION_PLATFORM_ID = "com.velrator.smc.toolchain.option.platform";
	/**
	 * Option Id for RTOS.
	 */
	public static final String OPTION_RTOS_ID = "com.velrator.smc.toolchain.option.rtos";
	/**
	 * Item Id for RTOS None.
	 */
	public static final String ITEM_RTOS_NONE = "com.velrator.smc.toolchain.option.rtos.none";
	/**
	 * Item Name for RTOS None.
	 */
	public static final String ITEM_RTOS_NONE_VALUE = "None";
	/**
	 * Item Id for RTOS FreeRTOS.
	 */
	public static final String ITEM_FREERTOS_ID = "com.velrator.smc.toolchain.option.rtos.freertos";
	/**
	 * Item Id for RTOS Azure RTOS.
	 */
	public static final String ITEM_AZURERTOS_ID = "com.velrator.smc.toolchain.option.rtos.azurertos";
	/**
	 * Item Id for RTOS KERNEL.
	 */
	public static final String ITEM_FREERTOS_KERNEL_ID = "com.velrator.smc.toolchain.option.rtos.freertos.kernel";
	/**
	 * Item Id for RTOS FreeRTOS LTS.
	 */
	public static final String ITEM_FREERTOS_LTS_ID = "com.velrator.smc.toolchain.option.rtos.freertoslts";

	/**
	 * Item Id for a version of RTOS
	 */
	public static final String ITEM_RTOS_RI850V4 = "com.velrator.smc.toolchain.option.rtos.ri850v4";
	/**
	 * Item Id for a version of RTOS
	 */
	public static final String ITEM_RTOS_RV850 = "com.velrator.smc.toolchain.option.rtos.rv850";

	/**
	 * Item Id for a version of RTOS
	 */
	public static final String ITEM_RTOS_RI600V4 = "com.velrator.smc.toolchain.option.rtos.ri600v4";

	/**
	 * Option Id for language.
	 */
	public static final String OPTION_LANGUAGE_ID = "com.velrator.smc.toolchain.option.language";
	/**
	 * Item Id for language c.
	 */
	public static final String ITEM_LANGUAGE_C = "com.velrator.smc.toolchain.option.language.c";
	/**
	 * Item Id for language cpp.
	 */
	public static final String ITEM_LANGUAGE_CPP = "com.velrator.smc.toolchain.option.language.cpp";

	/**
	 * Option Id for Dual.
	 */
	public static final String OPTION_DUAL_ID = "com.velrator.smc.toolchain.option.dual";
	/**
	 * Item Id for dual false.
	 */
	public static final String ITEM_DUAL_FALSE = "com.velrator.smc.toolchain.option.dual.false";
	/**
	 * Item Id for dual true.
	 */
	public static final String ITEM_DUAL_TRUE = "com.velrator.smc.toolchain.option.dual.true";
	
}
