/*
 * Localized strings for the input pulse interval panels. The static block calls
 * NLS.initializeMessages, which fills each public static String field from the messages bundle in
 * this package. It matches each field name to a key, once, when the class is initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
	/**
	 * Base name of the properties bundle; renaming a field requires renaming its key there too.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.messages"; //$NON-NLS-1$
	public static String grpPrescalerSetting;
	public static String textgrpSource;
	public static String textbtnTi;
	public static String grpMeasureSetting;
	public static String grpInterruptSetting;
	public static String lblPromptInfo;
	public static String lblSet;
	public static String lblElcFixed;
	public static String lengthStr;
	public static String InputPulIntComposite_InputELC;
	public static String InputPulIntComposite_InputELCInfo;
	public static String InputPulIntComposite_InputFIL;
	public static String InputPulIntComposite_InputFSL;
	public static String InputPulIntComposite_InputRTC1HZ;
	public static String InputPulIntComposite_InputRTC1HZInfo;
	public static String InputPulIntComposite_InputTI03;
	public static String InputPulIntComposite_InputRxD0;
	public static String InputPulIntComposite_InputTI03Info;
	public static String InputPulIntComposite_TInmFixed;
	public static String InputPulIntComposite_RTC1HZFixed;
	public static String textELCError;
	public static String textfSLfILError;
	public static String textfSUBfILError;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}
	
	/**
	 * Private so the class is only used through its static fields.
	 */
	private MessagesIP1() {
	}

}
