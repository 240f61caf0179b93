package com.velrator.smc.rtos.e2studio;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * The Class LogUtils.
 */
public class LogUtils {

	/**
	 * The bundle is looked up on first use and then cached. It stays null, and is looked up again
	 * on the next call, while the plug-in bundle cannot be found.
	 */
	private static Bundle fBundle;

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.rtos.e2studio";

	/**
	 * Instantiates a new log utils.
	 */
	private LogUtils() {

	}

	/**
	 * Gets the bundle.
	 *
	 * @return the bundle
	 */
	private static synchronized Bundle getBundle() {
		// Synchronized so that concurrent first calls do not race on the cache.
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}

		return fBundle;
	}

	/**
	 * Gets the log.
	 *
	 * @return the log
	 */
	private static ILog getLog() {
		Bundle bdl = getBundle();
		if (bdl != null) {
			return Platform.getLog(bdl);
		}

		// Null when there is no bundle. Every log method then drops its message silently and does
		// not throw.
		return null;
	}

	/**
	 * Log.
	 *
	 * @param msg the msg
	 */
	public static void log(String msg) {
		ILog log = getLog();
		if (log != null) {
			// Plain messages are logged with ERROR severity. Use logInfo for INFO.
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}
	}

	/**
	 * Log.
	 *
	 * @param status the status
	 */
	public static void log(Status status) {
		ILog log = getLog();
		if (log != null) {
			log.log(status);
		}
	}

	/**
	 * Log info.
	 *
	 * @param msg the msg
	 */
	public static void logInfo(String msg) {
		ILog log = getLog();
		if (log != null) {
			log.log(new Status(IStatus.INFO, PLUGIN_ID, msg));
		}
	}

	/**
	 * Log exception.
	 *
	 * @param e the e
	 */
	public static void logException(Exception e) {
		ILog log = getLog();
		if (log != null) {
			// The exception message may be null. The status then has no text but still carries the
			// exception.
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}

	/**
	 * Log exception.
	 *
	 * @param e the e
	 * @param message the message
	 */
	public static void logException(Exception e, String message) {
		// Status.error builds an ERROR status from the message and exception. The cast selects the
		// log(Status) overload above.
		log((Status) Status.error(message, e));
	}
}
