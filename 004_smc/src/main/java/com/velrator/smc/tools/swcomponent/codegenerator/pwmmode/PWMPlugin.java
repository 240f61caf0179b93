/*
 * Keeps the running bundle instance and its BundleContext in static fields: start stores both and
 * stop clears them. The helpers for bundle entries, input streams, logging and services all read
 * these fields, so they work only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class PWMPlugin extends Plugin {
	
	private static PWMPlugin plugin;
	
	private static BundleContext context;
	

	public static PWMPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(PWMPlugin plugin) {
		PWMPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		PWMPlugin.context = context;
	}
	
	public static BundleContext getContext() {
		return context;
	}


	public void start(BundleContext context) throws Exception {
		setPlugin(this);
		setContext(context);
	}

	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
	}
	
	public static URL getEntry(String path){
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Returns a buffered stream over the bundle entry at path. If no entry exists or opening
	 * fails, it logs the failure and returns null. The caller must close any stream it gets.
	 */
	public static InputStream getInputStream(String path) {
		try {
			URL entry = getEntry(path);
			if (entry == null) {
				throw new FileNotFoundException(path);
			}
			return new BufferedInputStream(entry.openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}
	
	public static void logException(Exception e) {
		getDefault().getLog().log(new Status(Status.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode", e.getMessage(), e));
	}
	
    public <T> T getService(Class<T> classId) {      
        ServiceReference<T> reference = context.getServiceReference(classId); 
        return context.getService(reference); 
    } 		
}
