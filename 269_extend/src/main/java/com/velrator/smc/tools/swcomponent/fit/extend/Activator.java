/*
 * Manages the plug-in's life cycle and its logging. On start it keeps the running instance in a
 * static field and registers two OSGi event handlers with the framework, one per event topic. Stop
 * clears that field before handing control back to the superclass. The static logging helpers
 * write to the shared instance's log, so they work only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.fit.extend;

import com.velrator.smc.tools.swcomponent.fit.extend.incudelib.SynGeneratingIncludeLibHandler;
import com.velrator.smc.tools.swcomponent.fit.extend.rxcdt.SynContentGeneratedResourceHandler;

import java.util.Hashtable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.service.event.EventHandler;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.extend"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The Event Admin "event.topics" property accepts either a String array or a single
		// String; this registration uses the array form and the second registration below uses the
		// plain String form.
		String[] generatingTopics = {
				"com/velrator/smc/swcomponent/syn/SWCGenerating" };
		Hashtable<String, String[]> generatingProperty = new Hashtable<String, String[]>();
		generatingProperty.put("event.topics", generatingTopics);
		// Registering under the EventHandler interface name is what lets Event Admin deliver
		// events on the listed topic to this handler.
		context.registerService(EventHandler.class.getName(), new SynGeneratingIncludeLibHandler(), generatingProperty);
		Hashtable<String, String>  contentGeneratedProperty = new Hashtable<String, String>();
		contentGeneratedProperty.put("event.topics", "com/velrator/smc/syn/ContentGenerated");
		context.registerService(EventHandler.class.getName(), new SynContentGeneratedResourceHandler(), contentGeneratedProperty);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Clearing the field first means logException quietly does nothing from this point on,
		// rather than writing to a log that is shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Only the exception's message is recorded, at ERROR level; the stack trace is dropped, and
	 * nothing is logged while the plug-in is not started.
	 */
	public static void logException(Exception ex) {
		if (getDefault() != null) {
			getDefault().getLog().log(
					new Status(IStatus.ERROR, PLUGIN_ID, ex.getMessage()));
		}
	}

	/**
	 * The caller must ensure the plug-in is started, because the shared instance is used here
	 * without a null check.
	 */
	public static void log(String message) {

		getDefault().getLog().log(new Status(IStatus.INFO, PLUGIN_ID, message));
	}
}
