package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class.
 */
public class Messages extends NLS {
	/** path and name of bundle */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.messages"; //$NON-NLS-1$
	
	/**
	 * constructor
	 */
	private Messages() {
	}

	/**
	 * translated message : GND of feedback resistor setting
	 */
	public static String textGNDFeedbackResSet;
	
	/**
	 * translated message : Programmable Gain Amp
	 */
	public static String textProgrammableGainAmpSet;
	
	/**
	 * translated message : enable output
	 */
	public static String textEnableOutput;
	
	/**
	 * translated message : Analog Input
	 */
	public static String textAnaInputComboItem;
	
	static {
		// NLS fills each public static String field from the bundle key with the same name.
		// Renaming a field therefore needs a matching key in the properties file.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
