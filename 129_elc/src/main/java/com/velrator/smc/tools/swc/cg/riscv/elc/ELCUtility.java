/*
 * Shared plugin helpers. PLUGIN_ID names the bundle both when the bundle is looked up and when
 * errors are written to the platform log.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ELCUtility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc";

	private ELCUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	public static void logException(String detailMessage, Exception e) {
		// Logs at ERROR severity, tags the status with PLUGIN_ID and keeps the exception as its
		// cause.
		Platform.getLog(ELCUtility.class).log(new Status(IStatus.ERROR, PLUGIN_ID, detailMessage, e));
	}
}
