package com.velrator.smc.tools.swcomponent.codegenerator.rx231;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the RX231 code generator plug-in. The bundle context is kept in a static field
 * between start and stop.
 */
public class RX231 extends Plugin {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx231";

	/** The shared instance. */
	private static RX231 instance;

	/** The bundle context. */
	private static BundleContext context;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		instance = this;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
		instance = null;
	}

	/**
	 * Opens a file of the plug-in with the given ID. On an IOException the error is logged and
	 * null is returned; the caller closes the stream.
	 */
	public static InputStream getInputStream(String pluginID, String path) {
		try {
			return new BufferedInputStream(Platform.getBundle(pluginID).getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}

	/**
	 * Logs the exception as an error of this plug-in; dropped when the plug-in is not started.
	 */
	public static void logException(Exception e) {
		if (instance != null) {
			instance.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}
}
