package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Get correct bundle context form this class.
 * 
 */
public class CSIPlugin extends Plugin{

	/** plugin itself */
	private static CSIPlugin plugin;
	
	/** bundle context */
	private static BundleContext context; 
	
	/** get plugin */
	public static CSIPlugin getDefault(){
		// Null before start and after stop.
		return plugin;
	}
		
	/**
	 * set plugin
	 * @param plugin
	 */
	private static void set(CSIPlugin plugin){
		CSIPlugin.plugin = plugin;
	}
	
	
	/** 
	 * set context  
	 * @param context
	 */
	private static void setContext(BundleContext context){
		CSIPlugin.context = context;
	}
	
	/** 
	 * Get bundle context
	 * @return bundle context
	 */
	public static BundleContext getContext(){
		// Null outside start and stop, so getEntry and getService fail there.
		return CSIPlugin.context;
	}
	
	/** start the plugin */
	public void start(BundleContext context) throws Exception {
		CSIPlugin.set(this);
		CSIPlugin.setContext(context);
	}
	
	/** stop the plugin */
	public void stop(BundleContext context) throws Exception {
		// Clears both statics so later callers get null rather than a stopped bundle.
		CSIPlugin.set(null);
		CSIPlugin.setContext(null);
	}
	
	/**
 	 * Get the specific file by file name.
	 * @param fileName the file name.
	 * @return the specific file.
	 */ 
	public static URL getEntry(String fileName){
		return getContext().getBundle().getEntry(fileName);
	}
	
	public static InputStream getInputStream(String name){
		try {
			// On an IOException the error is logged and null is returned.
			return new BufferedInputStream(getEntry(name).openStream());
		} catch (IOException e) {logException(e);}
		return null;
	}
	
	/** 
	 * Get service by bundle activator.
	 * @param <T> the service type
	 * @param clazz the service class
	 * @return the registered service
	 */
	public <T> T getService(Class<T> clazz){
		// Uses the static context captured in start.
		ServiceReference<T> sr = context.getServiceReference(clazz);
		T service = context.getService(sr);
		context.ungetService(sr);
		return service;
	}
	
	public static void logException(Exception e){
		// The status is tagged with PLUGIN_ID and carries the exception's message and the
		// exception itself.
		getDefault().getLog().log(new Status(IStatus.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
	}
	
}
