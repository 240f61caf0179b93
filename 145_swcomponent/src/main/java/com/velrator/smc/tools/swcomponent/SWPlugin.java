/*
 * Plugin class that keeps a static reference to the running instance, registers a ComponentService
 * under IComponentService when the bundle starts and unregisters it on stop. Static helpers go
 * through that instance's BundleContext to look up and release services, turn bundle entries into
 * URLs or buffered streams, and write error statuses to the plugin log. The static instance is set
 * in start and stop does not reset it, while stop nulls the context, so helpers that call
 * getContext after stop get null.
 */
package com.velrator.smc.tools.swcomponent;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.internal.component.ComponentService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

public class SWPlugin extends Plugin {

	private static SWPlugin instance;
	public final static String Plugin_ID = "com.velrator.smc.tools.swcomponent"; //$NON-NLS-1$

	private BundleContext swContext;

	private ServiceRegistration<IComponentService> componentRegisteration;

	@Override
	public void start(BundleContext context) throws Exception {
		// Set first so that static helpers called during service initialization below can already
		// reach this plugin.
		instance = this;

		swContext = context;
		ComponentService componentService = new ComponentService();
		// The service is registered before initializeService runs, so it is visible in the service
		// registry while it is still being initialized.
		componentRegisteration = swContext.registerService(IComponentService.class, componentService, null);

		componentService.initializeService();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Removes only the registration made in start; the static instance is left as it is.
		componentRegisteration.unregister();
		swContext = null;
	}

	@Deprecated
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = swContext.getServiceReference(classId);
		T service = swContext.getService(reference);
		return service;
	}

	@Deprecated
	public <T> void ungetService(ServiceReference<T> reference) {
		swContext.ungetService(reference);
	}

	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		// Returns null before start has run instead of failing; the other static service helpers
		// have no such check.
		if (getInstance() == null) {
			return null;
		}
		return getInstance().getContext().getServiceReference(classId);
	}

	public static <T> void ungetServiceReference(ServiceReference<T> reference) {
		getInstance().getContext().ungetService(reference);
	}

	public static <T> T getService(ServiceReference<T> reference) {
		return getInstance().getContext().getService(reference);
	}

	public BundleContext getContext() {
		return swContext;
	}

	public static SWPlugin getInstance() {
		return instance;
	}

	public static URL getEntry(String path) {
		return getEntry(Plugin_ID, path);
	}

	public static InputStream getInputStream(String path) {
		try {
			// An IOException while opening is logged and null is returned, so callers must handle
			// a null stream.
			return new BufferedInputStream(getEntry(path).openStream());
		}
		catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String pluginId, String path) {
		try {
			return new BufferedInputStream(getEntry(pluginId, path).openStream());
		}
		catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static void log(Status status) {
		// Logging does nothing when the plugin has not started, so errors raised before start
		// leave no log entry.
		if ((getInstance() == null) || (getInstance().getLog() == null)) {
			return;
		}
		getInstance().getLog().log(status);
	}

	public static void logException(Exception e) {
		// The exception message becomes the status text, and it can be null for exceptions created
		// without a message.
		log(new Status(IStatus.ERROR, Plugin_ID, e.getMessage(), e));
	}

	public static void logException(String message, Exception e) {
		log(new Status(IStatus.ERROR, Plugin_ID, message, e));
	}
}
