/*
 * Loads localized labels for the interval timer editor: NLS.initializeMessages, run in the static
 * initializer when the class is first loaded, fills each public static String field from the
 * messages bundle entry whose key equals the field name. Callers read the fields directly, for
 * example IntervaltimerMessages.textlblActual.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Field names of Intervaltimer.
 * 
 */
public class IntervaltimerMessages extends NLS
{

	/**
	 * Base name of the properties bundle in this package; NLS picks the locale variant.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is used only through its static fields.
	 */
	private IntervaltimerMessages() {
	}

	/**
	 * Each field name must match a key in the bundle; for a missing key NLS sets a missing-message
	 * text instead of a label.
	 */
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
	public static String textlblInterruptNumber;	
	/**
	 * Sixteen labels, textcmbCk0 to textcmbCk15, as many as the PCLK prescaler items.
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
	 * Sixteen labels, textlblPriority0 to textlblPriority15, as many as the Level0 to Level15
	 * priority items.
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
		// Runs once on class load, so every label is set before any field is first read.
		NLS.initializeMessages(BUNDLE_NAME, IntervaltimerMessages.class);
	}
}
