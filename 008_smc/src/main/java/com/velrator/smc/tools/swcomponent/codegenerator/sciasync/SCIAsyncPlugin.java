/*
 * Keeps the running plugin instance and its bundle context in static fields, which start sets and
 * stop clears. The static helpers use these to turn bundle paths into URLs or buffered streams,
 * write exceptions to the plugin log at error severity, and look up OSGi services. Each helper
 * dereferences the stored context or instance, so it works only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class SCIAsyncPlugin extends Plugin {

	private static BundleContext context;

	private static SCIAsyncPlugin plugin;

	static BundleContext getContext() {
		return context;
	}

	private static void setPlugin(SCIAsyncPlugin plugin) {
		SCIAsyncPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		SCIAsyncPlugin.context = context;
	}

	public static SCIAsyncPlugin getDefault() {
		return plugin;
	}

	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			// A path missing from the bundle gives null, the same result as a failed open, but
			// without a log entry.
			if (entry == null) {
				return null;
			}
			// The caller owns the returned stream and must close it.
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}
	
	public static void logException(Exception e) {
		SCIAsyncPlugin.getDefault()
				.getLog()
				.log(new Status(IStatus.ERROR,
						"com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode",
						e.getMessage(), e));
	}

	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
