/*
 * Holds the panel's localized strings as public static fields that other classes read directly.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui.messages"; //$NON-NLS-1$	
	public static String chkboxCompdet;
	public static String itemInternalRefVolt;
	public static String groupSpeedSetting;
	public static String groupEdgeSetting;
	public static String grpRefVoltSetting;
	public static String referenceHotTraclabel;
	public static String lblDAConverter;
	public static String grpDigitalFilterSetting;
	public static String grpOutputSetting;
	public static String grpInterruptSetting;
	public static String lblActualValue;
	public static String internalrefvoltage;
	public static String chkEnableDigital;
	public static String daHotTraclabel;

	static {
		// When the class loads, NLS fills each public static String field from the bundle entry
		// with the same name as the field.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops the class from being instantiated; it only carries static
	 * fields.
	 */
	private Messages() {
		super();
	}
}
