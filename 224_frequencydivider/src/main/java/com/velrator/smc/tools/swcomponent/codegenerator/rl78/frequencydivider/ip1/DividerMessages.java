package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import org.eclipse.osgi.util.NLS;

/**
 *This class is NLS function in Java package,so you can change and maintain the UI character for each language.
 */
public class DividerMessages extends NLS {
	/**
	 * Names the messages properties file loaded by the static initializer.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.messages"; //$NON-NLS-1$

	/**
	 * Only static fields are used, so no instance is created.
	 */
	private DividerMessages() {
	}

	/**textgrpPres*/
	public static String textgrpPres;
	/** textgrpdividsetting */
	public static String textgrpdividsetting;
	/** textgrpoutput */
	public static String textgrpoutput;
	/** textlblActualvalue */
	public static String textlblActualvalue;
	/** textlblActual */
	public static String textlblActual;
	/** textgrpInterrupt */
	public static String textgrpInterrupt;
	/** lblSet */
	public static String lblSet;
	/** lblSetELC */
	public static String lblSetELC;
	/**
	 * NLS fills each public static field from the key with the same name, so renaming a field
	 * means renaming its key.
	 */
	public static String DividerComposite_grpInputSourceSetting_text;
	/** Edge Select */
	public static String textEdgeSelect;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DividerMessages.class);
	}
}
