/*
 * Static helpers keyed on the plug-in id: getBundle asks the Eclipse Platform for the bundle with
 * that id, and logException writes an ERROR status to that bundle's log, carrying the exception
 * and its message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class TiemUtility {

	private TiemUtility() {

	}

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem";

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
	}
}
