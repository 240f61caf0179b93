package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment;

import org.eclipse.osgi.util.NLS;

/**
 * The Class InputPulseJudgmentMessages.
 */
public class InputPulseJudgmentMessages extends NLS {
	
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.messages"; //$NON-NLS-1$

	/** The text lbl priority. */
	public static String textlblPriority;
	
	/** The text cmb ck0. */
	public static String textcmbCk0;
	
	/** The text cmb ck1. */
	public static String textcmbCk1;
	
	/** The text cmb ck2. */
	public static String textcmbCk2;
	
	/** The text cmb ck3. */
	public static String textcmbCk3;
	
	/** The text cmb ck4. */
	public static String textcmbCk4;
	
	/** The text cmb ck5. */
	public static String textcmbCk5;
	
	/** The text cmb ck6. */
	public static String textcmbCk6;
	
	/** The text cmb ck7. */
	public static String textcmbCk7;
	
	/** The text cmb ck8. */
	public static String textcmbCk8;
	
	/** The text cmb ck9. */
	public static String textcmbCk9;
	
	/** The text cmb ck10. */
	public static String textcmbCk10;
	
	/** The text cmb ck11. */
	public static String textcmbCk11;
	
	/** The text cmb ck12. */
	public static String textcmbCk12;
	
	/** The text cmb ck13. */
	public static String textcmbCk13;
	
	/** The text cmb ck14. */
	public static String textcmbCk14;
	
	/** The text cmb ck15. */
	public static String textcmbCk15;
	
	/** The text cmb clock0. */
	public static String textcmbClock0;
	
	/** The text cmb clock1. */
	public static String textcmbClock1;
	
	/** The text cmb clock2. */
	public static String textcmbClock2;
	
	/** The text cmb clock3. */
	public static String textcmbClock3;
	
	/** The text lbl priority0. */
	public static String textlblPriority0;
	
	/** The text lbl priority1. */
	public static String textlblPriority1;
	
	/** The text lbl priority2. */
	public static String textlblPriority2;
	
	/** The text lbl priority3. */
	public static String textlblPriority3;
	
	/** The text lbl priority4. */
	public static String textlblPriority4;
	
	/** The text lbl priority5. */
	public static String textlblPriority5;
	
	/** The text lbl priority6. */
	public static String textlblPriority6;
	
	/** The text lbl priority7. */
	public static String textlblPriority7;
	
	/** The text lbl priority8. */
	public static String textlblPriority8;
	
	/** The text lbl priority9. */
	public static String textlblPriority9;
	
	/** The text lbl priority10. */
	public static String textlblPriority10;
	
	/** The text lbl priority11. */
	public static String textlblPriority11;
	
	/** The text lbl priority12. */
	public static String textlblPriority12;
	
	/** The text lbl priority13. */
	public static String textlblPriority13;
	
	/** The text lbl priority14. */
	public static String textlblPriority14;
	
	/** The text lbl priority15. */
	public static String textlblPriority15;

	/** The text group presscaler. */
	public static String textgrpPres;
	
	/** The text lbl operation. */
	public static String textlblOperation;
	
	/** The text lbl ck. */
	public static String textlblCK;
	
	/** The text lbl baud. */
	public static String textlblbaud;
	
	/** The text lbl actual. */
	public static String textlblActual;
	
	/** The text group inputint. */
	public static String textgrpInputint;
	
	/** The text lbl intervaltime. */
	public static String textlblIntervaltime;
	
	/** The text cmb itms. */
	public static String textcmbITms;
	
	/** The text cmb itus. */
	public static String textcmbITus;
	
	/** The text cmb itns. */
	public static String textcmbITns;
	
	/** The text lbl actualvalue. */
	public static String textlblActualvalue;
	
	/** The text grp interrupt. */
	public static String textgrpInterrupt;
	
	/** The text chk enable. */
	public static String textchkEnable;

	/** The text input. */
	public static String textgrpinput;
	
	/** The text lblreplaceinput. */
	public static String textlblReplaceinput1;
	
	/** The text lbl type of comparision. */
	public static String textlblTypeOfComparision;

	/** The text lbl inputedge. */
	public static String textlblInputedge;
	
	/** The text lbl iebe. */
	public static String textcmbIebe;
	
	/** The text lbl iefe. */
	public static String textcmbIefe;
	
	/** The text lbl iere. */
	public static String textcmbIere;
	
	/** The text cmb g i in. */
	public static String textcmbGIIn;
	
	/** The text cmb g i over. */
	public static String textcmbGIOver;

	/** The text temp lblreplaceinput. */
	public static String textlblReplaceinput2;
	
	/**
	 * Bound to the key textlblReplaceinput3; as with every field here, the field name is the
	 * bundle key.
	 */
	public static String textlblReplaceinput3;

	/** The text temp lblreplaceinput. */
	public static String textlblReplaceinput4;
	
	public static String textlblReplaceinput5;
	
	public static String textlblReplaceinput6;

	/** The text temp lblreplaceinput. */
	public static String textlblReplaceinput7;
	
	public static String textlblReplaceinput8;

	/**
	 * The ck variants are bound to keys of their own, separate from the plain ReplaceinputN texts.
	 */
	public static String textlblReplaceinput1ck;
	
	public static String textlblReplaceinput2ck;
	
	public static String textlblReplaceinput3ck;
	
	public static String textlblReplaceinput4ck;
	
	public static String textlblReplaceinput5ck;
	
	public static String textlblReplaceinput6ck;
	
	public static String textlblReplaceinput7ck;
	
	public static String textlblReplaceinput8ck;
	
	public static String textNoiseFilter;
	
	/** The text lbl rtc. */
	public static String textlblrtc;

	/** The text lbl input type. */
	public static String textlblInputType;

	/** The text lbl input source. */
	public static String textlblInputSource;

	/** The text lbl interrupt number. */
	public static String textlblInterruptNumber;
	
	/**
	 * Five input source group labels, each read from the key with exactly this name.
	 */
	public static String textlblInputSourceGrp1;
	public static String textlblInputSourceGrp2;
	public static String textlblInputSourceGrp3;
	public static String textlblInputSourceGrp4;
	public static String textlblInputSourceGrp5;
	public static String textlblActualinput;
	
	/**
	 * Item texts whose field names keep the bundle key spelling as is, upper case included.
	 */
	public static String itemPortRSENT0RX;
	public static String itemINTRSENT0RI;

	/**
	 * Spelled "lb", not "lbl"; the properties key must use the same spelling.
	 */
	public static String textlbTaud2; 

	static {
		// Runs once when the class loads and fills every public static String field from the
		// bundle entry whose key equals the field name. A field without a matching key gets NLS's
		// "missing message" placeholder rather than null, so renaming a field or a key silently
		// breaks that text.
		NLS.initializeMessages(BUNDLE_NAME, InputPulseJudgmentMessages.class);
	}

	/**
	 * Instantiates a new input pulse judgment messages.
	 */
	private InputPulseJudgmentMessages() {
	}
}
