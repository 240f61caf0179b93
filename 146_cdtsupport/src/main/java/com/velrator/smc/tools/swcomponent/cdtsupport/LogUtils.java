/*
 * Writes entries to the Eclipse platform log of the bundle named by PLUGIN_ID, with ERROR severity
 * even for plain messages. The bundle is looked up lazily and cached. When it is not installed,
 * getLog returns null and both log methods silently drop the entry.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class LogUtils {
	/** cdt bundle ID **/
	public final static String PLUGIN_ID = "com.velrator.smc.rtos.e2studio"; //$NON-NLS-1$
	private static Bundle fBundle;

	/** 私有构造函数 **/
	private LogUtils() {
	}

	/**
	 *  获取cdt插件的OSGI bundle实例
	 * @return cdt bundle实例
	 */
	private static synchronized Bundle getBundle() {
		// A null lookup result is not cached, so a missing bundle is searched for again on every
		// call until it appears.
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}

	/**
	 *  获得插件的日志工具
	 * @return 该插件的log工具
	 */
	private static ILog getLog() {
		Bundle bdl = getBundle();
		if (bdl != null) {
			return Platform.getLog(bdl);
		}
		return null;
	}

	public static void log(String msg) {
		ILog log = getLog();
		if (log != null) {
			log.log( new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}
	}

	public static void logException(Exception e) {
		ILog log = getLog();
		if (log != null) {
			log.log( new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}
}
