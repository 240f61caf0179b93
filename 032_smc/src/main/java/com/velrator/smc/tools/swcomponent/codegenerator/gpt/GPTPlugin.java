package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The Class GPTPlugin.
 */
public class GPTPlugin extends Plugin {
	/** The constant id of plugin. */
	public static final String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";

	/** The Constant context. */
	private static BundleContext context;

	/**
	 * Gets the context.
	 * 
	 * @return the context
	 */
	static BundleContext getContext() {
		// Null before start and after stop.
		return context;
	}

	/** The plugin. */
	private static GPTPlugin plugin;

	/**
	 * Sets the plugin.
	 * 
	 * @param plugin
	 *            the plugin to set
	 */
	private static void setPlugin(GPTPlugin plugin) {
		GPTPlugin.plugin = plugin;
	}

	/**
	 * Sets the context.
	 * 
	 * @param context
	 *            the context to set
	 */
	private static void setContext(BundleContext context) {
		GPTPlugin.context = context;
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the default
	 */
	public static GPTPlugin getDefault() {
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		// The static helpers below use these fields and throw a NullPointerException while the
		// bundle is not started.
		super.start(bundleContext);
		setPlugin(this);
		setContext(bundleContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
		super.stop(bundleContext);
	}

	public static URL getEntry(String path) {
		// Returns null when the bundle has no entry at that path.
		return getContext().getBundle().getEntry(path);

	}

	public static InputStream getInputStream(String path) {
		try {
			// The caller owns the returned stream and must close it; on an I/O failure the error
			// is logged and null is returned.
			URL url = getEntry(path);
			if (url == null) {
				return null;
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static void logException(Exception e) {
		// Logged at ERROR under the plugin id, with the exception's message as the status text.
		getDefault().getLog().log(
				new Status(Status.ERROR, GPTPlugin.GPTID, e.getMessage(), e));
	}
}
