/*
 * Eclipse plug-in activator that keeps the running instance and its bundle context in static
 * fields between start and stop. It also offers static helpers for bundle entries, OSGi services
 * and error logging. Every helper depends on start having run; after stop, getDefault and
 * getContext return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class CmppwmmodePlugin extends Plugin {
	/**
	 * Plug-in ID.
	 */
	public static final String CMPPWMPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode"; //$NON-NLS-1$
	private static CmppwmmodePlugin plugin;
	private static BundleContext context;
	
	public CmppwmmodePlugin() {
		super();
	}

	public static CmppwmmodePlugin getDefault() {
		return plugin;
	}
	private static void setPlugin(CmppwmmodePlugin pl) {
		plugin = pl;
	}
	private static void setContext(BundleContext bc) {
		context = bc;
	}
	public static BundleContext getContext() {
		return context;
	}
	public void start(final BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}
	public void stop(final BundleContext bundleContext) throws Exception {
		setPlugin(null);
		context = null;
	}
	
	public static URL getEntry(String path) {
		// Returns null when the bundle has no entry at path.
		return getContext().getBundle().getEntry(path);
	}

	public static InputStream getInputStream(String path) {
		// A missing entry or a failed open is logged and reported as null, so callers must check
		// the result and close the stream they receive.
		try {
			URL url = getEntry(path);
			if (url == null) {
				throw new IOException("Entry not found: " + path); //$NON-NLS-1$
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}
	
	/**
	 * get OSGI service class
	 * @param classId service class
	 * @return return a service instance of request type.
	 */
	public static <T> T getService(Class<T> classId) {
		// The reference is released in finally right after getService, so the service object is
		// returned without a held reference.
		ServiceReference<T> reference = context.getServiceReference(classId);
		try {
			return context.getService(reference);
		} finally {
			context.ungetService(reference);
		}
	}
	
	/**
	 * log exception to Eclipse Error Log
	 * @param e
	 */
	public static void logException(Exception e) {
		// Logs at error severity under this plug-in id, with the exception's message and stack
		// trace.
		getDefault().getLog().log(new Status(Status.ERROR, CMPPWMPLUGIN_ID, e.getMessage(), e));
	}
}
