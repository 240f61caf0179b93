package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The DMAC Plug in class to be used
 * 
 */
public class DMAPlugin extends Plugin {
	/** Plugin id */
	public static final String DMAPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma";
	/** Context */
	private static BundleContext context;
	/** Plugin */
	private static DMAPlugin plugin;

	/**
	 * The constructor
	 */
	public DMAPlugin() {
		// No-op.
	}

	/**
	 * Plug-in Start method
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The bundle is started before the shared instance and context are published, so
		// getDefault() and getEntry() never expose a plug-in whose start failed.
		super.start(context);
		DMAPlugin.setPlugin(this);
		DMAPlugin.setContext(context);
	}

	/**
	 * Plug-in Stop method
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Both statics are cleared after stop, so getEntry() and logException() work only between
		// start and stop; outside it they throw NullPointerException.
		super.stop(context);
		DMAPlugin.setPlugin(null);
		DMAPlugin.setContext(null);
	}

	/**
	 * Method to set plugin
	 * 
	 * @param plugin
	 *            The plugin to set
	 */
	private static void setPlugin(final DMAPlugin plugin) {
		DMAPlugin.plugin = plugin;
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return plugin
	 */
	public static DMAPlugin getDefault() {
		return plugin;
	}

	/**
	 * Method to set context
	 * 
	 * @param context
	 *            the context to set
	 */
	private static void setContext(final BundleContext context) {
		DMAPlugin.context = context;
	}

	/**
	 * Method to return the context
	 * 
	 * @return context
	 */
	private static BundleContext getContext() {
		return DMAPlugin.context;
	}

	/**
	 * Method to get the entry in the context
	 * 
	 * @param path
	 * @return URL
	 */
	public static URL getEntry(final String path) {
		// Paths are relative to the bundle root, for example "resource/template/RH850C1M/dmac.h".
		// The result is null when the bundle has no such entry.
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Method to log exception in the error log
	 * 
	 * @param exception
	 */
	public static void logException(final Exception exception) {
		// Uses the same id text as DMAPLUGIN_ID. The status message is the exception message and
		// may be null.
		getDefault().getLog().log(
				new Status(IStatus.ERROR,
						"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma", exception
								.getMessage(), exception));

	}

}
