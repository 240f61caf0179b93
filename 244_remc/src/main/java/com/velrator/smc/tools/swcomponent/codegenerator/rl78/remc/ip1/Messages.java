/*
 * Holds the localized UI strings of the REMC settings page. Eclipse NLS fills each public static
 * String field from the key of the same name in the messages properties bundle when the class
 * loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS {
	/**
	 * NLS resolves locale-specific variants from this base name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Not instantiable; the fields are read statically.
	 */
	private Messages() {
	}

	/**
	 * Field names must match property keys exactly; renaming a field without its key leaves NLS's
	 * missing-message text in the UI.
	 */
	public static String SnzMdSetting;
	public static String SNZ;
	public static String ClkSetting;
	public static String ClkSrcSel;
	public static String DigFlt;
	public static String DigitalFilterClock;
	public static String DigitalFiltFunSel;
	public static String FunctionSetting;
	public static String InvertInputSignal;
	public static String ReceiveModeSelect;
	public static String ActualValue;
	public static String PatternSetting;
	public static String HeaderPattern;
	public static String SpecialPattern;
	public static String CompareMatchSetting;
	public static String BitCount;
	public static String ErCapSetting;
	public static String CapData;
	public static String NotCapData;
	public static String IntSet;
	public static String NorIntMd;
	public static String SeqIntMd;
	public static String EnCpMatch;
	public static String EnReEr;
	public static String EnDaReCmp;
	public static String EnReBuFu;
	public static String EnHePaMatch;
	public static String En01Match;
	public static String EnSpDaPaMatch;
	public static String Priority;
	public static String REMCOPCLK;
	public static String Match3t;
	public static String Match2t;
	public static String FormatA;
	public static String FormatB;
	public static String FormatC;
	public static String High;
	public static String Lv1;
	public static String Lv2;
	public static String Low;
	public static String INTTM06warning;
	public static String Overlapwarning;

}
