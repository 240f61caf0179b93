/*
 * Holds string fragments for generated C text and file names. Several of them embed
 * REPLACE_KEYWORD, which marks where a concrete name goes.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

public class CodeConstants {
	public static final String REPLACE_KEYWORD = "$var";
	public static final String DEVLINK_FILE_NAME = "r_devlink_wrapper_cfg";
	/**
	 * With "$var" replaced by "gpio", this reads #include "gpio_drv_api.h".
	 */
	public static final String DEVLINK_DRIVER_INCLUDE = "#include \"" + REPLACE_KEYWORD + "_drv_api" + ".h" + "\"";
	/**
	 * With "$var" replaced by "gpio", this reads (st_r_driver_t *)&g_gpio_driver.
	 */
	public static final String DEVLINK_DRIVER_REFERENCE = "(" + "st_r_driver_t *)&g_" + REPLACE_KEYWORD + "_driver";
	public static final String DEVLINK_CONFIG_NUMBER = "R_SC";
	public static final String GPIO_STRUCT_NAME = "GPIO_SC_TABLE_";
	public static final String GPIO_STRUCT_REFERENCE = "&" + REPLACE_KEYWORD + "[0]";
	public static final String GPIO_TYPEDEF_STRUCT_NAME = "st_r_drv_gpio_sc_config_t";
	public static final String C_SIZEOF = "sizeof(" + REPLACE_KEYWORD +")";
	/**
	 * CodeGen appends this to a component's display name, so "gpio" gives "gpio_drv_sc_cfg".
	 */
	public static final String DRIVER_FILE_NAME = "_drv_sc_cfg";
	public static final String HEADER_EXTENSION = ".h";
	/**
	 * This has the same value as the literal extension that CodeGen.postSourceGeneration passes
	 * when backing up the configuration file.
	 */
	public static final String MDF_FILE_POSTFIX = "_extend.mdf";
	public static final String XML_FILE_EXTENSION = ".xml";
	public static final String APP_TYPE_COMMON = "Common";
	/**
	 * LinkedFile and LinkedFolder put this in front of link targets in place of the custom
	 * generated path.
	 */
	public static final String BASE_GENERATED_LOC = "SMC_GENERATED_LOC";
	
	private CodeConstants() {}
}
