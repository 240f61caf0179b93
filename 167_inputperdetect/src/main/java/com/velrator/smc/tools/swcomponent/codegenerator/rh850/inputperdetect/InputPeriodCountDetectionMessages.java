/*
 * Holds the localized UI strings for the input period count detection component as public static
 * fields. Eclipse NLS fills them once, when the class is first loaded, from the properties bundle
 * named in BUNDLE_NAME. Each field takes the value of the bundle key spelled exactly like the
 * field name. Renaming a field without renaming its key leaves that field showing a
 * missing-message placeholder instead of the text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect;

import org.eclipse.osgi.util.NLS;

public class InputPeriodCountDetectionMessages extends NLS {
	/**
	 * Base name of the properties bundle that the static initializer below passes to NLS;
	 * localized variants are found through the usual locale-suffix lookup on this name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.messages"; //$NON-NLS-1$
	public static String textgrpPres;

	public static String textlblOperation;

	/**
	 * Four indexed entries, 0 to 3, are declared one by one because NLS binds values by field name
	 * and cannot fill an array.
	 */
	public static String textcmbClock0;
	public static String textcmbClock1;
	public static String textcmbClock2;
	public static String textcmbClock3;
	public static String textlblCK;

	/**
	 * Sixteen indexed entries, 0 to 15; adding an index needs both a new field here and a matching
	 * key in the bundle.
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

	public static String textlblbaud;
	public static String textlblActual;

	/**
	 * Sixteen indexed priority labels, 0 to 15, which follow the same one-field-per-key rule.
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

	public static String textgrpinput;

	public static String textlblReplaceinput1;
	public static String textlblPriority;
	public static String lowLevel;
	public static String highLevel;

	public static String textgrpInputint;
	public static String textlblsel;
	public static String textlblIntervaltime;

	public static String textgrpInterrupt;
	public static String textchkEnable;
	public static String textlblReplaceinput2;

	/**
	 * Entries 1 to 8 each have a plain and a ck variant, but plain 1 and 2 are declared further
	 * up, so the series is split across the class.
	 */
	public static String textlblReplaceinput3;
	public static String textlblReplaceinput4;
	public static String textlblReplaceinput5;
	public static String textlblReplaceinput6;
	public static String textlblReplaceinput7;
	public static String textlblReplaceinput8;

	public static String textlblReplaceinput1ck;
	public static String textlblReplaceinput2ck;
	public static String textlblReplaceinput3ck;
	public static String textlblReplaceinput4ck;
	public static String textlblReplaceinput5ck;
	public static String textlblReplaceinput6ck;
	public static String textlblReplaceinput7ck;
	public static String textlblReplaceinput8ck;
	public static String textlbltauj;

	public static String textlblrtc;
	public static String textNoiseFilter;
	public static String textlblInputType;
	public static String textlblInputSourceGrp1;

	public static String textlblInputSourceGrp2;
	public static String textlblInputSourceGrp3;
	public static String textlblInputSourceGrp4;
	public static String textlblInputSourceGrp5;

	public static String textlblActualinput;
	public static String textlblInputSource;
	public static String itemPortRSENT0RX;
	public static String itemINTRSENT0RI;
	public static String textlbTaud2;
	public static String textlbTauj23;
	public static String lengthMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, InputPeriodCountDetectionMessages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private InputPeriodCountDetectionMessages() {
	}
}
