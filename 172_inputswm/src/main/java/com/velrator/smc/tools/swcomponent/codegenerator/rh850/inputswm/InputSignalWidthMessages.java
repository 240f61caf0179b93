/*
 * Exposes the plugin's translatable texts as public static String fields that Eclipse NLS fills
 * when the class is loaded. It reads the messages properties bundle named by BUNDLE_NAME and
 * matches each field to the key with the same name. Callers read the fields directly, so renaming
 * a field also requires renaming its key in every properties file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm;

import org.eclipse.osgi.util.NLS;

public class InputSignalWidthMessages extends NLS{

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.messages"; //$NON-NLS-1$

	public static String textgrpPres;

	public static String textlblCK;

	public static String textlblbaud;

	public static String textlblActual;

	public static String textgrpInputint;

	public static String textlblOperation;

	public static String textlblIntervaltime;

	public static String textlblInputedge;

	public static String textgrpInterrupt;

	public static String textchkEnable;

	public static String textlblPriority;

	/**
	 * Numbered series textcmbCk0 to textcmbCk15. Each index is part of its own key, so adding an
	 * entry means adding both a field and a matching key.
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

	public static String textgrpinput;

	/**
	 * These two fields use a Class_widget_property naming form unlike the rest, but NLS binds them
	 * the same way, by exact field name.
	 */
	public static String InputSignalWidthComposite_lblOverflow_text;

	public static String InputSignalWidthComposite_lblNewLabel_text;

	public static String autoClear;

	public static String manualClear;

	public static String countStop;

	public static String countAndManualClear;

	public static String lowLevel;

	public static String highLevel;

	/**
	 * The Replaceinput series runs from 1 to 8, with a parallel ck series starting at
	 * textlblReplaceinput1ck. textlblsel sits between the first two entries, but declaration order
	 * has no effect on binding.
	 */
	public static String textlblReplaceinput1;

	public static String textlblsel;

	public static String textlblReplaceinput2;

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

	public static String textNoiseFilter;

	public static String textlbTaud2;

	public static String textlbTauj23;

    public static String lengthMessage;




	static {
		// Runs once on class load, before any field is read. A field whose key is missing from the
		// bundle gets NLS's missing-message text instead of staying null.
		NLS.initializeMessages(BUNDLE_NAME, InputSignalWidthMessages.class);
	}

	/**
	 * Private, so the class serves only as a holder of static texts.
	 */
	private InputSignalWidthMessages() {
	}
}
