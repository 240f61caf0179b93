package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Static helpers of the interval timer plug-in: its bundle, which holds the templates.
 */
public class IntervaltimerUtility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer"; //$NON-NLS-1$

	private IntervaltimerUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}
}
