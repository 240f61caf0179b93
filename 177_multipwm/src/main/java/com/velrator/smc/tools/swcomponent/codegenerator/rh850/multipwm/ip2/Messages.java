/*
 * Holds the localized UI texts of the multi-PWM settings. When the class loads, Eclipse NLS fills
 * each public static String field from the entry with the same key in the messages properties
 * bundle of this package. A field and its key must therefore be renamed together, or the field no
 * longer receives its text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Joins to the package name plus ".messages", the base name of the properties files that NLS
	 * loads.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
			+ "." + "multipwm" + "." + "ip2" + "." + "messages";

	public static String filterItem1Name;

	/**
	 * Prescalar.
	 */
	public static String textgrpPres;
	/**
	 * Any read of one of these fields first triggers class initialization. The static block has
	 * therefore filled them before outside code sees them.
	 */
	public static String textlblCK1;
	public static String textlblCK2;
	public static String textlblCK3;
	public static String  textlblbaud;
	public static String textlblActual;
	public static String textlblActualvalueslave;
	/**
	 * Operation.
	 */
	public static String textgrpInputint;
	public static String textlblOperation;
	public static String textlblIntervaltime;
	public static String textlblInputedge;
	public static String textchkGINT;

	public static String textgrpInterrupt;
	public static String textchkEnable;
	public static String textlblPriority;

	public static String textcmbCk0;
	public static String textcmbCk1;
	public static String textcmbCk2;
	public static String textcmbCk3;
	public static String textcmbCk4;
	public static String textcmbCk5;
	public static String textcmbCk6;
	public static String textcmbCk7;
	public static String textcmbCk8;
	public static String textcmbCk9;
	public static String textcmbCk10;
	public static String textcmbCk11;
	public static String textcmbCk12;
	public static String textcmbCk13;
	public static String textcmbCk14;
	public static String textcmbCk15;
	public static String textcmbClock0;
	public static String textcmbClock1;
	public static String textcmbClock2;
	public static String textcmbClock3;
	public static String textcmbITms;
	public static String textcmbITus;
	public static String textcmbITns;
	public static String textcmbIefe;
	public static String textcmbIere;
	public static String textcmbIebe;
	public static String textlblPriority0;
	public static String textlblPriority1;
	public static String textlblPriority2;
	public static String textlblPriority3;
	public static String textlblPriority4;
	public static String textlblPriority5;
	public static String textlblPriority6;
	public static String textlblPriority7;
	public static String textlblPriority8;
	public static String textlblPriority9;
	public static String textlblPriority10;
	public static String textlblPriority11;
	public static String textlblPriority12;
	public static String textlblPriority13;
	public static String textlblPriority14;
	public static String textlblPriority15;
	public static String textlblActualvalue;
	public static String texttabCH;
	public static String textgrpPwmSlave;
	public static String textgrpmastercyc;
    public static String textgrpslaveout;
    public static String textgrpslavedu;
    public static String messagesSlave;
    public static String tabmaster;
    public static String tabslave;
    public static String textgrpTabsetting;
	static {
		// Initialize resource variables.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Default constructor.
	 */
	private Messages() {
		// Do Nothing
	}
}
