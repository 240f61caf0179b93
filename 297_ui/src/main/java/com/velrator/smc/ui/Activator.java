package com.velrator.smc.ui;

import com.velrator.smc.ui.eventhandler.AsynContentGeneratedEvent_TreeRefreshHandler;
import com.velrator.smc.ui.eventhandler.SynSendProcessMessageEvent_Handler;
import com.velrator.smc.ui.page.IStartPlugin;

import java.util.Hashtable;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.ui";

	// Extension point whose contributions are started together with this plug-in
	private static final String EXTENSION_START_ID = "com.velrator.smc.ui.editor.start";
	/**
	 * Attribute of each start contribution that names the IStartPlugin implementation to create.
	 */
	private static final String CLASS_ATTRIBUTE = "class";
	// The shared instance
	private static Activator plugin;

	/**
	 * Kept so that getEventAdmin, getService and ungetService can reach the OSGi registry after
	 * start returns.
	 */
	private BundleContext context;

	/**
	 * Looked up once during start; every getEventAdmin call reuses this reference.
	 */
	private ServiceReference<EventAdmin> eventAdminReference;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.
	 * BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Must be set before startPlugins, because its error path calls getDefault().logException.
		plugin = this;
		this.context = context;
		eventAdminReference = context.getServiceReference(EventAdmin.class);

		// The handler receives only events posted on exactly this topic, so the string must match
		// the one the sender uses.
		String[] sendProcessMessageTopics = { "com/velrator/smc/syn/processmessagesend" };
		Hashtable<String, String[]> sendProcessMessageProperty = new Hashtable<String, String[]>();
		sendProcessMessageProperty.put(EventConstants.EVENT_TOPIC, sendProcessMessageTopics);
		context.registerService(EventHandler.class.getName(), new SynSendProcessMessageEvent_Handler(),
				sendProcessMessageProperty);

		// The tree refresh handler listens only on this topic.
		String[] contentGeneratedTopics = { "com/velrator/smc/asyn/ContentGenerated" };
		Hashtable<String, String[]> contentGeneratedProperty = new Hashtable<String, String[]>();
		contentGeneratedProperty.put(EventConstants.EVENT_TOPIC, contentGeneratedTopics);
		this.context.registerService(EventHandler.class.getName(), new AsynContentGeneratedEvent_TreeRefreshHandler(),
				contentGeneratedProperty);

		// Runs last so that contributions can already use the shared instance and the two event
		// handlers registered above.
		startPlugins();
	}

	/**
	 * Creates and starts each contribution to EXTENSION_START_ID in registry order. A
	 * CoreException from one contribution is logged, and the loop goes on with the rest.
	 */
	private void startPlugins() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] decls = registry.getConfigurationElementsFor(EXTENSION_START_ID);
		for (int i = 0; i < decls.length; i++) {
			try {

				IStartPlugin starter = (IStartPlugin) decls[i].createExecutableExtension(CLASS_ATTRIBUTE);
				starter.start();
			} catch (CoreException e) {
				getDefault().logException(e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop. From then on the logging helpers, which check getDefault()
		// for null, do nothing.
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

	public EventAdmin getEventAdmin() {
		return this.context.getService(this.eventAdminReference);
	}

	/**
	 * In OSGi each getService call counts as one use of the service; ungetService releases one
	 * use.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		T service = this.context.getService(reference);
		return service;
	}

	public <T> void ungetService(ServiceReference<T> reference) {
		this.context.ungetService(reference);
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 *
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Error logging utility function. Logs a single exception into the
	 * plug-in log.
	 * 
	 * @param e
	 *            Exception
	 */
	public void logException(Exception e) {
		// Messages are dropped without notice when no shared instance exists, before start or
		// after stop.
		if (getDefault() != null) {
			if (getDefault().getLog() != null) {
				getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
			}
		}
	}

	/**
	 * Error logging utility function.
	 * 
	 * @param message
	 *            Error message
	 * @param e
	 *            Exception
	 */
	public void logException(String message, Exception e) {
		if (getDefault() != null) {
			if (getDefault().getLog() != null) {
				getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, message, e));
			}
		}
	}

	/**
	 * Logging utility function. Logs a text message as information into the
	 * plug-in log.
	 * 
	 * @param msg
	 *            Message
	 */
	public void log(String msg) {
		if (getDefault() != null) {
			if (getDefault().getLog() != null) {
				getDefault().getLog().log(new Status(Status.INFO, PLUGIN_ID, msg));
			}
		}
	}
}
