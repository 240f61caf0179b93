/*
 * Holds the localized labels, item names and issue texts for the DTC settings as public static
 * String fields. The static initializer fills them when the class loads, using Eclipse NLS to read
 * the properties bundle named by BUNDLE_NAME. NLS matches each field to the bundle key with the
 * same name, so renaming a field without renaming its key leaves that field without its translated
 * text. The class is never instantiated; callers read the fields directly, for example
 * SameChannel_Conflict in SelectIssueChecker and lblSrcer in SourceAddressCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle; the locale-specific files are resolved from it by NLS.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.messages"; //$NON-NLS-1$

	public static String textgrpBaseSet;
	public static String grpRepMdIntSet;
	public static String grpRepAraSet;
	public static String grpAdrCntSet;
	public static String textgrpActSrcSet;
	public static String textgrpModeSet;
	public static String grpDataSizeSet;
	public static String itmIntp0;
	public static String itmIntp1;
	public static String itmIntp2;
	public static String itmIntp3;
	public static String itmIntp4;
	public static String itmIntp5;
	public static String itmIntp6;
	public static String itmIntp7;
	public static String itmKey;
	public static String itmAd;
	public static String itmUart0re;
	public static String itmUart0tr;
	public static String itmUart1re;
	public static String itmUart1tr;
	public static String itmUart2re;
	public static String itmUart2tr;
	public static String itmUart3re;
	public static String itmUart3tr;
	public static String itmUarta0re;
	public static String itmUarta0tr;
	public static String itmUarta1re;
	public static String itmUarta1tr;
	public static String itmTau00;
	public static String itmTau01;
	public static String itmTau02;
	public static String itmTau03;
	public static String itmTau04;
	public static String itmTau05;
	public static String itmTau06;
	public static String itmTau07;
	public static String itmRtc;
	public static String itmIt32;
	public static String itmCtsuwr;
	public static String itmCtsurd;
	public static String itmCmp0;
	public static String itmCmp1;
	public static String itmElc;
	public static String itmSnooz;
	public static String itmLvd;
	public static String textgrpDTCdataSet;
	public static String tabslave;
	public static String txtdtcd23;
	public static String lblRepeatTxt;
	public static String inputAddressValueRange;
	public static String vectorBaseAddress;
	public static String multipleInputValueRange;
	public static String multipleInputValueRange2;
	public static String multipleInputAddressValueRange;
	public static String lastlbl;
	public static String lblNote;
	public static String txtBlkSZ;
	public static String txtEven;
	public static String singleInputRange;
	/**
	 * Issue text shown when two activation-source options select the same item.
	 */
	public static String SameChannel_Conflict;
	/**
	 * Error label passed to the out-of-range issue for the source address.
	 */
	public static String lblSrcer;
	public static String lblDeser;
	public static String lblchain22;
	static {
		// Binds every public static field to its bundle key once, at class load.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class only serves as a holder of static texts.
	 */
	private Messages()
	{
	}
}
