package com.velrator.smc.tools.swcomponent.codegenerator.rx140;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Activator of the RX140 code generator plug-in. The bundle context is kept in a static field
 * between start and stop, so the static helpers can read this bundle's templates and version.
 */
public class RX140 extends Plugin {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx140";

	/** The shared instance. */
	private static RX140 instance;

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
	 * Returns the URL of a file of this plug-in, such as a template under resource/template, or
	 * null when the bundle holds no such entry.
	 */
	public static URL getEntry(String path) {
		return context.getBundle().getEntry(path);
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
	 * Returns the version of this plug-in as major.minor.micro, without the qualifier.
	 */
	public static String getVersion() {
		Version version = context.getBundle().getVersion();
		return String.format("%d.%d.%d", version.getMajor(), version.getMinor(), version.getMicro());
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
