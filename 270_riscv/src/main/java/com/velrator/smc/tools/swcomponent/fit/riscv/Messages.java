/*
 * Loads localized strings into the public static fields from the messages resource bundle through
 * NLS when the class first initializes.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME ="com.velrator.smc.tools.swcomponent.fit.riscv.messages"; //$NON-NLS-1$

	public static String noInfoModuleMessage;
    public static String DownOtherMoreModule;;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
