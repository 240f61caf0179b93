package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Static helpers of the IICA slave plug-in: its bundle, which holds the templates.
 */
public class IICASlaveUtility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"; //$NON-NLS-1$

	private IICASlaveUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}
}
