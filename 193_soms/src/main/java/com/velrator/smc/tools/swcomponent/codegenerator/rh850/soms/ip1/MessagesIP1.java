package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * The Class MessagesIP1.
 */
public class MessagesIP1 extends NLS {
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.messages"; //$NON-NLS-1$

	/** The grp AGC trigger source setting. */
	public static String grpAGCTriggerSourceSetting;

	/** The grp soms signaling setting. */
	public static String grpSOMSSignalingSetting;

	/** The grp soms output setting. */
	public static String grpSOMSOutputSetting;

	/** The grp soms compare information. */
	public static String grpSOMSCompareInformation;

	/** The grp soms interrupt setting. */
	public static String grpSOMSInterruptSetting;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * Instantiates a new messages IP1.
	 */
	private MessagesIP1() {
	}

}
