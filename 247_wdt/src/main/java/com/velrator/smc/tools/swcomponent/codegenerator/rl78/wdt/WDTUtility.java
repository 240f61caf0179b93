/*
 * Finds this plug-in's OSGi bundle by its ID and logs exceptions to that bundle's log as error
 * statuses; F22WDT loads its code templates from this bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public  class WDTUtility {
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";

	private WDTUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	public static void logException(Exception exception) {
		
		Status s = new Status(IStatus.ERROR, PLUGINID, exception.getMessage(), exception);
		Platform.getLog(getBundle()).log(s);
	}
	
	

}
