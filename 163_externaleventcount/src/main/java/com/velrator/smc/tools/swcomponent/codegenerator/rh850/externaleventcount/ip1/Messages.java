/*
 * Provides the localized texts of the interval timer settings panel. When the class loads, each
 * public static String field is filled from the messages bundle entry whose key equals the field
 * name. The panel reads its labels for prescaler choices, interval units, edges, interrupt
 * priorities and inputs through these fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * インターバル·タイマのメッセー
 * </p>
 *
 */
public class Messages extends NLS
{
	/**
	 * BUNDLE_NAME属性を設定
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.messages";

	/**
	 * Each field name is its bundle key. If a field is renamed without also renaming its key, the
	 * field receives the NLS missing-message text instead of its label.
	 */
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

	public static String textcmbClock;

	public static String textcmbITms;

	public static String textcmbITus;

	public static String textcmbITns;

	public static String textcmbIefe;

	public static String textcmbIere;

	public static String textcmbIebe;

	public static String textgroupnoise;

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

	public static String textlblsel;

	public static String textlblReplaceinput;


	/**
	 * The constructor is private so the class is used only through its static fields.
	 */
	private Messages()
	{
	}


	/**
	 * This runs once when the class is first loaded, so every field is filled before any code
	 * reads it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
