/*
 * Holds the UI strings for this component's settings as public static fields. The static
 * initializer runs NLS.initializeMessages when the class loads, and this fills each field from the
 * bundle named by BUNDLE_NAME, using the key that equals the field's name. Other classes read the
 * fields directly, as NormalPhaseCalculator does with tabslave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the messages properties bundle in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle, so renaming a field means renaming its key
	 * as well.
	 */
	public static String textgrpPres;
	public static String textlblCK1;
	public static String textlblCK2;
	public static String textlblCK3;
	public static String textlblbaud;
	public static String textlblActual;
	public static String textlblActualvalueslave;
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
	public static String textgrpslavedu;
	public static String textgrpslaveout;
	public static String messagesSlave;
	public static String tabmaster;
	/**
	 * The text contains a "#n" placeholder that NormalPhaseCalculator replaces with a slave
	 * channel number.
	 */
	public static String tabslave;
	public static String textgrpTabsetting;
	public static String SlaveComposite_lblac_text;
	public static String TPWMDTComposite_lblcyclevalue_text;
	public static String TPWMDTComposite_lblnormalvalue_text;
	public static String TPWMDTComposite_lblreversevalue_text;
	public static String textgrpdeadtimesetting;
	public static String SlaveComposite_lblNewLabel_text;
	public static String normalphaseerror;
	public static String lengthMessage;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
