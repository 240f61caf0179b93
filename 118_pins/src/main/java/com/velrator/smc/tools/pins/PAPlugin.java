/*
 * Bundle activator that keeps a static handle to the running plug-in and its BundleContext, which
 * the static helpers use to reach OSGi services, bundle files and the log. start must run before
 * any helper. It stores the context and the instance, and looks up the EventAdmin reference that
 * getEventAdmin resolves later. stop clears the instance, so afterwards only getServiceReference
 * and logException guard against it being null.
 */
package com.velrator.smc.tools.pins;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;

/**
 * The activator class controls the plug-in life cycle
 */
public class PAPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.pins"; //$NON-NLS-1$

	// The shared instance
	private static PAPlugin plugin;

	/**
	 * Set in start and never cleared; every instance service helper goes through it, so they need
	 * start to have run.
	 */
	private BundleContext context;

	/**
	 * Looked up once in start and not refreshed; it is null if no EventAdmin service was
	 * registered at that moment.
	 */
	private ServiceReference<EventAdmin> eventAdminReference;

	/**
	 * The constructor
	 */
	public PAPlugin() {
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		context = bundleContext;
		// The shared instance is published only after the superclass start has completed.
		plugin = this;
		eventAdminReference = bundleContext.getServiceReference(EventAdmin.class);
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// Releases the EventAdmin service before the instance is cleared, while the context is
		// still valid.
		bundleContext.ungetService(eventAdminReference);
		plugin = null;
		super.stop(bundleContext);
	}

	/**
	 * The reference is not kept, so a later ungetService needs a fresh one from
	 * getServiceReference.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}

	public static <T> T getService(ServiceReference<T> reference) {
		return getInstance().getContext().getService(reference);
	}

	public <T> void ungetService(ServiceReference<T> reference) {
		context.ungetService(reference);
	}

	/**
	 * Returns null before start or after stop instead of failing, unlike the other static service
	 * helpers.
	 */
	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		if (getInstance() == null)
			return null;
		return getInstance().getContext().getServiceReference(classId);
	}

	public static <T> void ungetServiceReference(ServiceReference<T> reference) {
		getInstance().getContext().ungetService(reference);
	}

	public static PAPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		return win.getActivePage();
	}

	public EventAdmin getEventAdmin() {
		return context.getService(eventAdminReference);
	}

	/**
	 * Resolves a bundle-relative path to a local file system path; toFileURL may extract the entry
	 * to a cache when the bundle is packed. Returns an empty string when the entry is not found or
	 * conversion fails, and only the failure is logged.
	 */
	public static String getPath(String destPath) {
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		URL url = FileLocator.find(bundle, new Path(destPath), null);
		if (url != null) {
			try {
				URL fileURL = FileLocator.toFileURL(url);
				return fileURL.getPath();
			} catch (IOException e) {
				PAPlugin.logException(e);
			}
		}

		return "";
	}

	/**
	 * The path is relative to this bundle's root; the result is null when no such entry exists.
	 */
	public static URL getEntry(String path) {
		return plugin.getBundle().getEntry(path);
	}

	public BundleContext getContext() {
		return context;
	}

	public static PAPlugin getInstance() {
		return plugin;
	}

	public static void log(IStatus status) {
		plugin.getLog().log(status);
	}

	public static void log(String msg) {
		plugin.getLog().log(new Status(IStatus.INFO, PLUGIN_ID, msg));
	}

	/**
	 * Does nothing before start or after stop. Uses the message when present, otherwise toString
	 * so that the exception class still appears; the stack trace is not recorded.
	 */
	public static void logException(Exception e) {
		if (getDefault() != null) {
			if (e.getMessage() == null) {
				getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.toString()));
			} else {
				getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
			}
		}
	}

}
