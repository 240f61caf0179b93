package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Gives access to the bundle of this plug-in.
 */
public class SCI3AsynUtility {

	// The plug-in ID
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode";

	private SCI3AsynUtility() {
	}

	/**
	 * @return Bundle
	 */
	public static Bundle getBundle() {
		// Platform.getBundle returns null when no bundle with this symbolic name is resolved.
		return Platform.getBundle(PLUGINID);
	}
}
