/*
 * Holds the localized texts for the interval timer settings panel. At class load, the static block
 * calls NLS.initializeMessages, which fills each public static String field from the properties
 * bundle named by BUNDLE_NAME, matching keys to field names. The panel reads these fields for
 * group titles, labels, check boxes and combo entries, so each field holds its bundle text only
 * once the class has been initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1;

import org.eclipse.osgi.util.NLS;

public class IntervaltimerMessages extends NLS {
	/**
	 * Base name of the bundle, which NLS resolves to messages properties files in this package. A
	 * renamed field needs a matching key there.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.messages"; //$NON-NLS-1$

	public static String filterItem1Name;
	public static String textgrpPres;
	public static String textlblCK;
	public static String textlblbaud;
	public static String textlblActual;
	public static String textgrpInputint;
	public static String textlblOperation;
	public static String textlblIntervaltime;
	public static String textlblInputedge;
	public static String textchkGINT;
	public static String textgrpInterrupt;
	public static String textchkEnable;
	public static String textlblPriority;
	/**
	 * The sixteen Ck entries fill the counting clock combo in this order, so an entry's index is
	 * its position in that combo.
	 */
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
	/**
	 * The four Clock entries are the items of the operation clock combo, in this order.
	 */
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
	/**
	 * The sixteen priority entries fill the priority combo in order from 0 to 15.
	 */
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
	public static String textlblCBinput;
	public static String textlbltauj;
	public static String textlblPort;
	public static String textlblrtc;
	public static String textlbltaujout;
	public static String textlblActualvalue;
	public static String textgrpinput;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IntervaltimerMessages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private IntervaltimerMessages() {
	}
}
