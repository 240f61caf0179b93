/*
 * OSGi plugin activator for the ELC generator that keeps the running instance and its
 * BundleContext in static fields. start sets both and stop clears both. The static helpers for
 * reading bundle entries and logging go through these fields, so they work only between start and
 * stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class ELCPlugin extends Plugin {
	private static BundleContext context;

    private static ELCPlugin plugin;

	public static ELCPlugin getDefault() {
	    return plugin;
	}

    private static void setPlugin(ELCPlugin plugin) {
        ELCPlugin.plugin = plugin;
    }

	private static void setContext(BundleContext context) {
	    ELCPlugin.context = context;
	}

	public static BundleContext getContext() {
		return context;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		// The instance and context are stored before anything else, because the static helpers
		// read them.
		setPlugin(this);
		setContext(bundleContext);
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
	}

	public static URL getEntry(String path){
		// Bundle.getEntry returns null for a path that is not in the bundle. getInputStream turns
		// that null into a logged IOException.
		return getContext().getBundle().getEntry(path);
	}
	 
	/**
	 * Returns null when the entry is missing or opening it throws an IOException, which is logged. The caller owns
	 * the returned stream and must close it.
	 */
	public static InputStream getInputStream(String path) {
		InputStream inputStream = null;
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				throw new IOException("Entry not found: " + path);
			}
			inputStream = new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(e);
		}		
		return inputStream;
	}

	public static void logException(Exception e){
		// Logs at ERROR severity under PLUGIN_ID through the active plugin's log, so it needs
		// start to have run.
		getDefault().getLog().log(new Status(IStatus.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
	}

	public <T> T getService(Class<T> classId) {
	    // Uses the static context, so this works only while the bundle is started.
	    ServiceReference<T> reference = context.getServiceReference(classId);
	    return context.getService(reference);
	}

}
