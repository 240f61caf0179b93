/*
 * Holds the translated UI strings for the port settings screens, one public static field per
 * message key. Loading the class runs NLS.initializeMessages once, which reads the properties
 * bundle named by BUNDLE_NAME and assigns each key's text to the static field of the same name.
 * After that, other classes read the fields directly, such as Messages.Port_In. The class is never
 * instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Bundle base name; NLS resolves it to a properties file and picks the locale-specific variant
	 * when one exists.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.port.ip1.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle exactly, because NLS binds by name, so
	 * renaming a field means renaming its key too.
	 */
	public static String PortChanComposite_ApplyAll;
	public static String Port_PortSelect;
	public static String Port_Disable;
	public static String Port_Unuse;
	public static String Port_In;
	public static String Port_Out;
	public static String Port_Pullup;
	public static String Port_NChan;
	public static String Port_Out1;
	public static String Port_OutputCurrent;
	public static String Port_OutputCurrentTrim;
	public static String Port_OutputCurrent_2mA;
	public static String Port_OutputCurrent_5mA;
	public static String Port_OutputCurrent_10mA;
	public static String CurrentTrim_level15;
	public static String CurrentTrim_level14;
	public static String CurrentTrim_level13;
	public static String CurrentTrim_level12;
	public static String CurrentTrim_level11;
	public static String CurrentTrim_level10;
	public static String CurrentTrim_level9;
	public static String CurrentTrim_level8;
	public static String CurrentTrim_level7;
	public static String CurrentTrim_level6;
	public static String CurrentTrim_level5;
	public static String CurrentTrim_level4;
	public static String CurrentTrim_level3;
	public static String CurrentTrim_level2;
	public static String CurrentTrim_level1;
	public static String CurrentTrim_level0;
	public static String CMOS_OUTPUT;
	public static String NCMOS_OUTPUT;
	public static String Port_txtELCEdgeDetect;
	public static String Port_txtEventOutput;
	public static String NoEffect;
	public static String HighOut;
	public static String LowOut;
	public static String rasingEdgeDetect;
	public static String fallingEdgeDetect;
	public static String bothEdgeDetect;
	public static String noCare;
	public static String PortWidthString;
	public static String SameChannel_Conflict;

	public static String PortComposite_lblWaitCycleControl_text;
	public static String PortComposite_combo_text;
	public static String PortChanComposite_lblNewLabel_text;
	public static String sameChannelConflict;
	
	static {
		// Runs once at class load, so every field is filled before any caller can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static strings.
	 */
	private Messages() {
	}
}
