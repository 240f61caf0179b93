/*
 * Message strings for the low-power panels, loaded by Eclipse NLS from a properties bundle: when
 * the class loads, the static block fills each public static String field from the bundle key with
 * the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS also looks for locale-specific variants of it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.lpc.messages"; //$NON-NLS-1$
	/**
	 * Field names are the lookup keys, so renaming a field means renaming its key in the
	 * properties file; a field with no matching key receives a placeholder message instead of
	 * null.
	 */
	public static String Disabled;
	public static String EnableCrx1;
	public static String EnableIRQ0;
	public static String EnableIRQ1;
	public static String EnableIRQ10;
	public static String EnableIRQ11;
	public static String EnableIRQ12;
	public static String EnableIRQ13;
	public static String EnableIRQ14;
	public static String EnableIRQ15;
	public static String EnableIRQ2;
	public static String EnableIRQ3;
	public static String EnableIRQ4;
	public static String EnableIRQ5;
	public static String EnableIRQ6;
	public static String EnableIRQ7;
	public static String EnableIRQ8;
	public static String EnableIRQ9;
	public static String EnableLvd1;
	public static String EnableLvd2;
	public static String EnableNmi;
	public static String EnableRtcA;
	public static String EnableRtcP;
	public static String EnableScl2;
	public static String EnableSda2;
	public static String EnableUsb;
	public static String Fall1;
	public static String Fall2;
	public static String Falling;
	public static String High;
	public static String HighImpedance;
	public static String HOCO;
	public static String LOCO;
	/**
	 * InitialOperatingPower and InitOperatingPower are separate keys, as are errIniSlpClk and
	 * erIniSlpClk, and errHigh2d7abv and erHi2d7abv; each needs its own entry.
	 */
	public static String InitialOperatingPower;
	public static String InitOperatingPower;
	public static String IoPortState;
	public static String IRQ;
	public static String errLw;
	public static String Low;
	public static String Low1;
	public static String Low2;
	public static String errHigh2d4abv;
	public static String Main;
	public static String NoPower;
	public static String OutputOfThe;
	public static String Power;
	public static String PowerControlSetting;
	public static String PowerSupplyTo;
	public static String Release;
	public static String ReleaseDeepSetting;
	public static String ReleaseSleepModeSetting;
	public static String Retain;
	public static String Rise1;
	public static String Rise2;
	public static String Rising;
	public static String Simultaneous;
	public static String SoftwareSet;
	public static String SoftwareSetting;
	public static String StopLvdAnd;
	public static String textE_InvalidSetting;
	public static String warning;
	public static String warnNt;
	public static String warningIcFcPdPbPa;
	public static String errHM2d4les;
	public static String errM2d4abv;
	public static String errLow;
	public static String errLow1;
	public static String errLow2;
	public static String errIniSlpClk;
	public static String erIniSlpClk;
	public static String errRx130IniSlpClk;
	public static String errRx130HocoSlpClk;
	public static String optPowerSelect;
	public static String errMaxFreq;
	public static String errOscUse;
	public static String errHighrx261;
	public static String errMdl2rx261;
	public static String errHocoHigh;
	public static String errHigh2d7abv;
	public static String Mdl;
	public static String erHi2d7abv;
	public static String grpRamAdr;
	public static String grpSnzCtrl;
	public static String grpSnzExit;
	/**
	 * The comma entry is looked up like any other text, so its value comes from the bundle and may
	 * vary by locale.
	 */
	public static String comma;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class static-only; all access goes through the fields.
	 */
	private Messages() {
	}
}
