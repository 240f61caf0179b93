/*
 * Holds localized strings: the static block has NLS fill each public static String field with the
 * bundle entry of the same name. The private constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.messages"; //$NON-NLS-1$
	public static String grpINTPSetting;
	public static String chkINTPn;
	public static String lblValidEdge;
	public static String itemFalling;
	public static String lblPriority;
    public static String lblClockActValue;

    public static String itemKbSampling;

    public static String fTimer;
    public static String clockpage;
    public static String btnKbDigitalFilter;
    public static String optKbRestartEn;
    public static String itemfclkfhoco;
    public static String itemfclk8fhoco8;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
