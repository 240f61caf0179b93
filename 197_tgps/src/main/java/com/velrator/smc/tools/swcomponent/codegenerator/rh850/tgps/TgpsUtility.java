/*
 * Static helpers that look up this plug-in's OSGi bundle by its ID and log exceptions to that
 * bundle's Eclipse log as error statuses. The private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class TgpsUtility {
	
	private TgpsUtility() {
		
	}
	
	/** The plugin ID string. */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps";
	
	/**
	 * Platform.getBundle returns null when no bundle with this ID is installed.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}
	
	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
	}
}
