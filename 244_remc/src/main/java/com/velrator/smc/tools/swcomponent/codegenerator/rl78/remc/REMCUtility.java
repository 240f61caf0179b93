package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Static helpers for this plug-in; the private constructor keeps it from being instantiated.
 */
public class REMCUtility {

	/** The Constant PLUGINID. */
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc"; //$NON-NLS-1$

	/**
	 * Instantiates a new REMC utility.
	 */
	private REMCUtility() {
	}

	/**
	 * Gets the bundle.
	 *
	 * @return the bundle
	 */
	public static Bundle getBundle() {
		// Returns null when no installed bundle has PLUGINID as its symbolic name.
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * Log exception.
	 *
	 * @param e
	 *            the e
	 */
	public static void logException(Exception e) {
		// Logs at ERROR severity in this plug-in's log and keeps the exception as the status
		// cause.
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
	}
}
