/*
 * Localized UI strings for the KR setting. NLS loads the "messages" bundle under the setting ID
 * and fills each public static field by name when the class initializes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = KRConstants.KEY_IP1SETTING
			+ ".messages";

	public static String NotUseKeyFlag;
	
	public static String UseKeyFlag;
	
	public static String KeyInterruptSetting;
	
	public static String KeyReturnControlSetting;
	
	public static String InteruptSetting;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
