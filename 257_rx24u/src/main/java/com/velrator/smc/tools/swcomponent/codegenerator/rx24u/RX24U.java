/*
 * Plug-in activator that keeps its running instance and the OSGi bundle context in static fields
 * from start until stop. Static helpers built on these fields resolve bundle entries, open
 * resource streams, format the bundle version, fetch services and log. Helpers that read the
 * context work only after start has run. Stop nulls both fields, and after that log quietly drops
 * every status.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u;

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
import org.osgi.framework.Version;

public class RX24U extends Plugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx24u";

	// The shared instance
	private static RX24U instance;

	// The bundle context
	private static BundleContext context;

	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		// The context and instance are published only after the Plugin superclass has started, so
		// the static helpers see a started plug-in.
		setContext(bundleContext);
		setInstance(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		super.stop(bundleContext);
		// Once both fields are cleared, later calls to log are ignored instead of reaching a
		// stopped plug-in.
		setContext(null);
		setInstance(null);
	}

	private static void setInstance(RX24U value) {
		instance = value;
	}

	private static void setContext(BundleContext value) {
		context = value;
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static RX24U getInstance() {
		return instance;
	}

	/**
	 * Get a service
	 * 
	 * @return the registered service of the given class
	 */
	public <T> T getService(java.lang.Class<T> classId) {
		// Resolves the reference registered for the given class and returns its service object;
		// callers release it through ungetService.
		ServiceReference<T> ref = context.getServiceReference(classId);
		return context.getService(ref);
	}

	/**
	 * UnGet a service
	 */
	public <T> void ungetService(ServiceReference<T> ref) {
		context.ungetService(ref);
	}
	
	public static URL getEntry(String id, String path) {
		// Looks up any installed bundle by its symbolic ID, unlike the one-argument overload
		// below, which always reads this plug-in's own bundle.
		Bundle bundle = Platform.getBundle(id);
		return bundle.getEntry(path);
	}

	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	public static InputStream getInputStream(String id, String path) {
		try {
			// The caller owns the returned buffered stream and must close it.
			return new BufferedInputStream(getEntry(id, path).openStream());
		} catch (IOException e) {
			logException(e);
			// On an I/O failure the error is logged and null is returned, so callers need a null
			// check.
			return null;
		}
	}

	public static String getVersion() {
		Version version = getContext().getBundle().getVersion();
		int major = version.getMajor();
		int minor = version.getMinor();
		int micro = version.getMicro();
		// Only the numeric parts are kept, so a version 1.2.3.qualifier becomes "1.2.3".
		return String.format("%d.%d.%d", major, minor, micro);
	}

	public static void log(Status status) {
		// Does nothing when the plug-in is not started or has no log.
		if(getInstance()!=null&&getInstance().getLog()!=null)
			getInstance().getLog().log(status);
	}

	public static void logException(Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

}
