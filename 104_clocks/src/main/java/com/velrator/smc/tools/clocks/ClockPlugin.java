package com.velrator.smc.tools.clocks;

import com.velrator.smc.tools.clocks.events.PlatformChangeHandler;
import com.velrator.smc.tools.clocks.events.SynContentGeneratedEventHandler;

import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventHandler;

/**
 * The main plugin class to be used in the desktop.
 */
@SuppressWarnings("deprecation")
public class ClockPlugin extends AbstractUIPlugin {

	/** Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rz"; //$NON-NLS-1$

	public static final String COPYRIGHT = "2018 Example Vendor Inc.";
	/**
	 * Set in start and cleared in stop. The static log methods dereference it, so calling them
	 * outside that window throws NullPointerException.
	 */
	private static ClockPlugin instance;
	private ServiceReference<EventAdmin> eventAdminReference;
	/**
	 * Stays set after stop. getService and getVersion rely on start having assigned it.
	 */
	private static BundleContext clockContext;
	public <T> T getService(Class<T> classId) {
		// Resolves the highest-ranked registration for the class. The service obtained through it
		// is held until ungotten.
		ServiceReference<T> csr = clockContext
				.getServiceReference(classId);
		return clockContext.getService(csr);
	}
	/**
	 * The constructor.
	 */
	public ClockPlugin() {
		super();
	}

	/**
	 * This method is called upon plug-in activation.
	 *
	 * @param context
	 *            the context
	 *
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Statics are assigned before the handlers are registered, so the accessors already work
		// once events can reach the handlers.
		instance = this;
		clockContext = context;

		eventAdminReference = context.getServiceReference(EventAdmin.class);

		PlatformChangeHandler peh = new PlatformChangeHandler();
		// event.topics limits each handler to a single topic. Each registration gets its own
		// dictionary.
		Dictionary<String, String> prop = new Hashtable<>();
		prop.put("event.topics", "com/velrator/smc/syn/PlatformLoading"); //$NON-NLS-1$ //$NON-NLS-2$
		context.registerService(EventHandler.class, peh, prop);
		
		SynContentGeneratedEventHandler peh3 = new SynContentGeneratedEventHandler();
		prop = new Hashtable<>();
		prop.put("event.topics", "com/velrator/smc/syn/ContentGenerated"); //$NON-NLS-1$ //$NON-NLS-2$
		context.registerService(EventHandler.class, peh3, prop);
	}

	/**
	 * This method is called when the plug-in is stopped.
	 *
	 * @param context
	 *            the context
	 *
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Releases the EventAdmin reference looked up in start.
		context.ungetService(eventAdminReference);
		instance = null;

		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the default
	 */
	public static ClockPlugin getDefault() {
		return instance;
	}

	/**
	 * Log the specified status object.
	 *
	 * @param status
	 *            an IStatus object to log
	 */
	public static void log(IStatus status) {
		instance.getLog().log(status);
	}

	/**
	 * Log the specified exception.
	 *
	 * @param exception
	 *            the exception
	 */
	public static void logException(Exception exception) {
		// Only the exception message is logged, not the exception, so no stack trace is recorded.
		instance.getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, exception.getMessage()));
	}

	public static String getVersion() {
		Version v = clockContext.getBundle().getVersion();
		int major = v.getMajor();
		int minor = v.getMinor();
		int micro = v.getMicro();
		// The qualifier is dropped, e.g. 1.2.3.qualifier gives "1.2.3".
		return String.format("%d.%d.%d", major,minor,micro); //$NON-NLS-1$
	}

	public static String getCopyright() {
		return COPYRIGHT;
	}
	
}
