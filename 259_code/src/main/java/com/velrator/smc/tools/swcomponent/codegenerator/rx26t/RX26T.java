package com.velrator.smc.tools.swcomponent.codegenerator.rx26t;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Activator of the RX26T code generator plug-in. The bundle context is kept in a static field
 * between start and stop, so the static helpers can read this bundle's templates and version.
 */
public class RX26T extends Plugin {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx26t";

	/** The bundle context. */
	private static BundleContext context;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
	}

	/**
	 * Returns the URL of a file of this plug-in, such as a template under resource/template, or
	 * null when the bundle holds no such entry.
	 */
	public static URL getEntry(String path) {
		return context.getBundle().getEntry(path);
	}

	/**
	 * Returns the version of this plug-in as major.minor.micro, without the qualifier.
	 */
	public static String getVersion() {
		Version version = context.getBundle().getVersion();
		return String.format("%d.%d.%d", version.getMajor(), version.getMinor(), version.getMicro());
	}
}
