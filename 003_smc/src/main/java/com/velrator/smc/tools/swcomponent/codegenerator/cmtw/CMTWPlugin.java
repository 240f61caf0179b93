package com.velrator.smc.tools.swcomponent.codegenerator.cmtw;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the CMTW plug-in life cycle. The bundle context is kept in a
 * static field between start and stop, so the static helpers can read this bundle's templates.
 */
public class CMTWPlugin extends Plugin {

	// The bundle context of this plug-in.
	private static BundleContext context;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		context = bundleContext;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
		super.stop(bundleContext);
	}

	/**
	 * Returns the URL of a file of this plug-in, such as a template under resource/template, or
	 * null when the bundle holds no such entry. Valid only while the plug-in is started.
	 */
	public static URL getEntry(String path) {
		return context.getBundle().getEntry(path);
	}
}
