/*
 * Holds the component's fixed identifiers, display strings, bundle-relative resource paths, and
 * folder and tag names as static final fields, and the private constructor blocks instances. The
 * display strings come from Messages when this class initializes, so they carry the localized text
 * that Messages loaded at that moment.
 */
package com.velrator.smc.tools.swcomponent.faa;

public class Constants {

	private Constants(){}

	/**
	 * Same string as FAAPlugin.PLUGIN_ID, and FAAPlugin.getVersion looks the bundle up through
	 * this field, so the two values must stay equal.
	 */
	public static final String COMPONENT_ID = "com.velrator.smc.tools.swcomponent.faa"; //$NON-NLS-1$
	/**
	 * Messages fields are not final, so these four are not compile-time constants: their values
	 * are copied once at class initialization rather than inlined into callers, and later
	 * assignments to the Messages fields do not reach them.
	 */
	public static final String COMPONENT_NAME = Messages.Constants_ComponentName;
	public static final String COMPONENT_DISPLAY = Messages.Constants_ComponentDisplay;
	public static final String COMPONENT_DESCRIPTION = Messages.Constants_Discription;
	public static final String COMPONENT_DETAIL_DESCRIPTION = Messages.Constants_DetailDescription;
	public static final String COMPONENT_SOURCE = "com.velrator.smc.tools.swcomponent.faa.source"; //$NON-NLS-1$
	public static final String COMPONENT_VERSION = "1.2.0"; //$NON-NLS-1$
	
	/**
	 * Paths relative to the bundle root, in the form that FAAPlugin.getImageDescriptor(String)
	 * resolves through the bundle of PLUGIN_ID.
	 */
	public static final String COMPONENT_ICON = "resources/icons/Icons_FAA_Configurator.png"; //$NON-NLS-1$
	public static final String ICON_REMOVE_PATH = "resources/icons/remove.gif"; //$NON-NLS-1$
	public static final String ICON_DUPLICATE_PATH = "resources/icons/Icon_Duplicate.png"; //$NON-NLS-1$
	public static final String ICON_PLUSE_PATH = "resources/icons/Icon_Pluse.png"; //$NON-NLS-1$
	public static final String ICON_USED_UNKNOWN_CONFIG="resources/icons/Icon_UsedUnknownConfig.png"; //$NON-NLS-1$
	public static final String ICON_UNUSED_UNKNOWN_CONFIG="resources/icons/Icon_UnusedUnknownConfig.png"; //$NON-NLS-1$
	public static final String ICON_USED_CONFIG="resources/icons/Icon_UsedConfiguration.png"; //$NON-NLS-1$
	public static final String ICON_UNUSED_CONFIG="resources/icons/Icon_UnusedConfiguration.png"; //$NON-NLS-1$
	public static final String ICON_ERROR_OVERLAP = "resources/icons/Icon_ErrorOverlap.png"; //$NON-NLS-1$
	public static final String ICON_ERROR = "resources/icons/Icons_16x16_Error.png"; //$NON-NLS-1$

	/**
	 * FAAPlugin.getFAAModuleDownloadPath nests these two as download area, then RL78_Modules, then
	 * FAA_Modules, so the RL78 folder is the outer one.
	 */
	public static final String FAA_MODULES_FOLDER_NAME = "FAA_Modules";
	public static final String RL_MODULES_FOLDER_NAME = "RL78_Modules";
	public static final String ICON_FOLDER_NAME = "Icon";
	public static final String PATH_SEPARATOR = "/";
	public static final String PATH_SUPPORT_FILE = "SupportFile";
	public static final String CODE_COPY_RIGHT = "2022, 2024 Sample Vendor Inc.";
	public static final String CODE_VERSION = "1.0.0.0";
	public static final String TAG_FILE_NAME = "filename";
	public static final String TAG_CHIP_NAME = "chipname";
	public static final String TAG_COPY_RIGHT = "copyright";
	public static final String TAG_VERSION = "version";
	public static final String TAG_TODAY = "today";
	public static final String TAG_API_INIT_MODE = "APIInitMode";
	public static final String TAG_TOOL_CHAIN = "toolchain";
	/**
	 * Java date pattern letters giving a four-digit year, a two-digit month and a two-digit day
	 * joined by hyphens.
	 */
	public static final String CODE_DATE_FORMAT = "yyyy-MM-dd";
	
	public static final String COMPONENT_DOWNLOAD_PREFERENCE = "com.velrator.tools.moduledownload.ui";
	public static final String KEY_RL78_COMPONENT_LOCATION = "rl78componentLocation";
	
	/**
	 * This resolves to "com.velrator.smc.tools.swcomponent.faa.faadownload", so changing
	 * COMPONENT_ID also changes this extension point id.
	 */
	public static final String DOWNLOAD_EXTENSION_POINT = COMPONENT_ID + ".faadownload";
		
	public static final String HEADER_PATH="resources/dspHeader.tpl"; //$NON-NLS-1$
	
	public static final String INDEPEND_TYPE = "Independ";
	public static final String SUB_TYPE = "SubProcesser";

}
