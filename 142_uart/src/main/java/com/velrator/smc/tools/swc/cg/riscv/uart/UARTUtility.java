package com.velrator.smc.tools.swc.cg.riscv.uart;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

@SuppressWarnings({ "restriction" })
public class UARTUtility {

	private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart";

	private UARTUtility() {
	}

	/**
	 * Returns the bundle for this plug-in.
	 * 
	 * @return the bundle
	 */
	public static Bundle getBundle() {

		// Platform.getBundle returns null when no bundle with this ID is installed, so callers
		// must handle null.
		return Platform.getBundle(PLUGIN_ID);

	}

	/**
	 * Logs the exception to plug-in's log file.
	 * 
	 * @param message
	 *            Related message
	 * @param ex
	 *            The excpetion that caused the error
	 */
	public static void logException(final String message, final Exception ex) {

		ILog log = getLog();

		// With no bundle there is no log, and the error is dropped silently rather than raising a
		// second failure.
		if (log != null)
			log.log(new Status(Status.ERROR, PLUGIN_ID, message, ex));

	}

	/**
	 * Returns the corresponding log for this plug-in.
	 * 
	 * @return the log
	 */
	private static ILog getLog() {

		Bundle bdl = getBundle();
		if (bdl != null)
			return Platform.getLog(bdl);

		return null;

	}

}
