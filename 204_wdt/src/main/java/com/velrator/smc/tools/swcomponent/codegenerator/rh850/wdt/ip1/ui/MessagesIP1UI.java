/*
 * Loads the localized texts for the watchdog settings panel into the public static String fields
 * through Eclipse NLS when the class is first loaded. Each field receives the bundle entry whose
 * key matches its name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1UI extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.messages"; //$NON-NLS-1$
	public static String grpOperationSettingTxt;
	public static String grpOverflowIntervalTime;
	public static String grpOverflowIntervalTimeTxt;
	public static String grpErrorModeTxt;
	public static String grpWindowPeriodTxt;
	public static String grpInterruptTxt;
	public static String lblDefaultStartTxt;
	public static String lblSoftwareStartTxt;
	public static String windowOpenTxt;
	/**
	 * lblDefaultStartTxt and lblSoftwareStartTxt act as templates: WDTComposite passes them to
	 * bind with a channel string.
	 */
	public static String lblErrorModeText;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1UI.class);
	}

	private MessagesIP1UI() {
	}

}
