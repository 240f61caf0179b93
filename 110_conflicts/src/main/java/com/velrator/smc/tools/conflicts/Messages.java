package com.velrator.smc.tools.conflicts;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Messages provider.
 * </p>
 * 
 *
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties file whose keys NLS binds to this class's static fields.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.conflicts.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * <p>
	 * perform the initialization routine.
	 * </p>
	 */
	private Messages() {
	}

}
