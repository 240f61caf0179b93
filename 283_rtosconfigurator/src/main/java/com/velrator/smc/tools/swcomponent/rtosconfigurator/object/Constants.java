/*
 * Holds shared string constants for the RTOS configurator object package: a plugin identifier,
 * icon resource paths and object attribute keys. The private constructor keeps the class from
 * being instantiated.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

public class Constants {

	private Constants() {

	}

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object"; //$NON-NLS-1$

	/* icon constants */
	public static final String ADD_PATH = "resource/icons/add.png"; //$NON-NLS-1$
	public static final String DEL_PATH = "resource/icons/delete.png"; //$NON-NLS-1$

	/* Object attribute constants */
	public static final String ATT_OBJECT_TYPE = "type"; //$NON-NLS-1$
	public static final String ATT_TAB_ALLOCATABLE = "TABALLOCATABLE"; //$NON-NLS-1$
	public static final String ATT_ROW_ALLOCATABLE = "ROWALLOCATABLE"; //$NON-NLS-1$
}
