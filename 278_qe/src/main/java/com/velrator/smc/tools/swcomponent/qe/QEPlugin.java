package com.velrator.smc.tools.swcomponent.qe;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Static helpers of the QE component plug-in: bundle entries and logging.
 */
public class QEPlugin {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.qe"; //$NON-NLS-1$

	private QEPlugin() {
	}

	/**
	 * Resolves the path inside the named bundle; null when the bundle or the entry is not there.
	 */
	public static URL getEntry(String symbolicName, String path) {
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle == null || path == null) {
			return null;
		}
		return bundle.getEntry(path);
	}

	public static void logException(Exception e) {
		Platform.getLog(QEPlugin.class).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}
}
