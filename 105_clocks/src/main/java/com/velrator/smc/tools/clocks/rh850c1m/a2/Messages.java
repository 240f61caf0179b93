/*
 * Loads localized labels for this device's clock page through Eclipse NLS. Each public static
 * String field is filled from the key with the same name in the bundle.
 */
package com.velrator.smc.tools.clocks.rh850c1m.a2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Resolves to messages.properties in this package, plus locale variants of that file that NLS
	 * picks up.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.rh850c1m.a2.messages";

	public static String LBL_CLKCHSB;
	public static String LBL_CLKCLSB;
	public static String LBL_CLKCPU;
	public static String LBL_CLKEMUH;
	public static String LBL_CLKEMUL;
	public static String LBL_CLKGRAM;
	public static String LBL_CLKHSB;
	public static String LBL_CLKLIOSC;
	public static String LBL_CLKLSB;
	public static String LBL_Divider0A;
	public static String LBL_Divider1A;
	public static String LBL_Divider80;
	public static String LBL_LSFrequency;
	public static String LBL_LSIntOSC;
	public static String LBL_MainFrequency;
	public static String LBL_MainOSC;
	public static String LBL_OptionByteInfo;
	public static String LBL_PLL0;
	public static String LBL_PLL1;
	public static String LBL_WDTACLKI;
	public static String LBL_PLL1Info;
	public static String CHK_ModulationEnabled;
	public static String LBL_ModulationCycle;
	/**
	 * These fifteen ModulationCycle_ fields use the same suffixes as the ITM_MODULATION_CYCLE_ ids
	 * in C1MA2Constants.
	 */
	public static String ModulationCycle_2000;
	public static String ModulationCycle_2500;
	public static String ModulationCycle_3012;
	public static String ModulationCycle_3333;
	public static String ModulationCycle_3731;
	public static String ModulationCycle_3968;
	public static String ModulationCycle_4167;
	public static String ModulationCycle_5000;
	public static String ModulationCycle_5814;
	public static String ModulationCycle_5952;
	public static String ModulationCycle_6250;
	public static String ModulationCycle_6579;
	public static String ModulationCycle_6944;
	public static String ModulationCycle_7576;
	public static String ModulationCycle_8065;
	/**
	 * C1MA2ClockOutput reads this field while building its display names, so the field must be
	 * initialized by then.
	 */
	public static String Clock;
	
	static {
		// initialize resource bundle
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private because all access goes through the static fields.
	 */
	private Messages() {
	}
}
