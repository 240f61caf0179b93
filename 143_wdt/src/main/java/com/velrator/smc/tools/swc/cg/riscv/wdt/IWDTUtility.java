package com.velrator.smc.tools.swc.cg.riscv.wdt;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Uses the same plugin id as WDTUtility, so both getBundle methods resolve the same bundle.
 */
public class IWDTUtility {

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt"; //$NON-NLS-1$

	/**
	 * Instantiates a new IWDT utility.
	 */
	private IWDTUtility() {
		
	}

	/**
	 * Gets the bundle.
	 *
	 * @return the bundle
	 */

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	
}
