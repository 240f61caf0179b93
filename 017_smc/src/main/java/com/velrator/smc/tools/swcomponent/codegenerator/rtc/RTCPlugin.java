/*
 * Bundle activator that keeps the running instance and its BundleContext in static fields. Static
 * helpers use them to load bundle resources, log errors and look up OSGi services. start sets both
 * fields and stop clears them, so a helper called before start or after stop fails on a null
 * field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class RTCPlugin extends Plugin{
	private static RTCPlugin plugin;
	private static BundleContext context;
	
	private static RTCPlugin getDefault(){
		return plugin;
	}
	
	public static BundleContext getContext(){
		return context;
	}
	
	public void start(BundleContext bundleContext) throws Exception {
		plugin = this;
		context = bundleContext;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
		plugin = null;
	}
	
	public static URL getEntry(String path){
		return getContext().getBundle().getEntry(path);
	}
	
	public static InputStream getInputStream(String path){
		try {
			// If opening fails, the IOException is logged and the method returns null, so callers
			// must check for null.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}
	
	public static void logException(Exception e){
		getDefault().getLog().log(
				new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.rtc", e.getMessage(), e)); //$NON-NLS-1$		
	}
	
	public static <T> T getService(Class<T> classId){
		ServiceReference<T> serviceReference = context.getServiceReference(classId);
		return context.getService(serviceReference);
	}
}
