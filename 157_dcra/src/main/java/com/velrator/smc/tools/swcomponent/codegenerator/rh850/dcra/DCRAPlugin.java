/*
 * Plugin activator that keeps the running instance and its BundleContext in static fields. This
 * lets static helpers resolve bundle resources, look up OSGi services and write to the plugin log.
 * start fills both fields and stop clears them again, so the helpers rely on being called between
 * the two.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class DCRAPlugin extends Plugin {
	private static BundleContext context;
	private static DCRAPlugin plugin;
	
	public static DCRAPlugin getDefault(){
		return plugin;
	}
	
	private static void setPlugin(DCRAPlugin pl){
		plugin = pl;
	}
	private static void setContext(BundleContext context){
		DCRAPlugin.context = context;
	}
	
	public static BundleContext getContext(){
		return context;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}
	
	/**
	 * Resolves path relative to the bundle root through Bundle.getEntry; the template and icon
	 * paths in this code are passed this way.
	 */
	public static URL getEntry(String path){
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * If opening the stream fails, the IOException is logged and null is returned, so callers
	 * check for null and close any stream they get.
	 */
	public static InputStream getInputStream(String path){
		BufferedInputStream resource = null;
		try {
			resource = new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return resource;
	}
	
	
	/**
	 * Fetches the current service reference for classId from the stored context and returns the
	 * matching service object.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> serviceRefer = context.getServiceReference(classId);
		return context.getService(serviceRefer);
	}
	
	/**
	 * Logs at error level with the exception's message and stack trace through the instance stored
	 * by start.
	 */
	public static void logException(Exception e){
		DCRAPlugin.getDefault().getLog().log(new Status(Status.ERROR,Constants.DCRA_SETTING,e.getMessage(),e));
	}

}
