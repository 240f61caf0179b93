/*
 * NLS message holder: the static block loads the "messages" resource bundle and fills each public
 * static String field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.messages"; //$NON-NLS-1$
	 /**
	  * Each field name must match a key in the bundle, or NLS leaves the field without a
	  * translated text.
	  */
	 public static String FilterMode_Normal;
	 public static String FilterMode_Advance;
	 public static String FilterMode_Operation;

	 public static String errMsgVDD18;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
