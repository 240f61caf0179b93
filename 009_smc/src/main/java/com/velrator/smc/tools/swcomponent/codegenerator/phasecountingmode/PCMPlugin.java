/*
 * Keeps the running plugin instance and its bundle context in static fields between start and
 * stop, so static helpers can read bundle entries, log errors and look up OSGi services. start
 * sets both after the base start, and stop clears them before the base stop. The helpers therefore
 * work only in between.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class PCMPlugin extends Plugin {
	
	private static PCMPlugin plugin;
	private static BundleContext context;
	
	public static PCMPlugin getDefault() {
		return plugin;
	}
	
	private static void setPlugin(PCMPlugin plugin) {
		PCMPlugin.plugin = plugin;
	}
	
	private static void setContext(BundleContext context) {
		PCMPlugin.context = context;
	}
	
	public static BundleContext getContext() {
		return context;
	}
	
	public void start(BundleContext context) throws Exception {
		super.start(context);
		setPlugin(this);
		setContext(context);
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
		super.stop(context);
	}
	
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * On IOException the error is logged and null is returned, so callers must handle a null
	 * stream.
	 */
	public static InputStream getInputStream(String path){
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}
	
	public static void logException(Exception e) {
		// Logs at ERROR level under this bundle's id, with the exception's message and the
		// exception itself.
		getDefault().getLog().log(new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode",	e.getMessage(), e));
	}
	
    /**
     * Uses the static context, so it works only while the bundle is started.
     */
    public <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
	
}
