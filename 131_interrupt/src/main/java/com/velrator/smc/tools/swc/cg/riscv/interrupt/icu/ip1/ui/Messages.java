/*
 * Holds the translated strings for these panels; at class load, NLS fills each public static field
 * from the bundle key of the same name. In this code the width strings are only measured, never
 * displayed.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.messages";
	public static String textIrqnSetting;
	public static String grpNMISetting;
	public static String lblClockActValue;
	public static String pclkb;
	public static String clockpage;
	public static String Priority;
	public static String btnWidthStr;
	public static String lblWidth1Str;
	public static String cmbWidth1Str;
	public static String lblWidth2Str;
	public static String cmbWidth2Str;
	static {

		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
