/*
 * Plug-in activator that stores the bundle context and its own instance in static fields from
 * start until stop. Static helpers use these to fetch OSGi services and bundle entries, such as
 * the code templates, and both fields are null outside that window.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class RTCPlugin extends Plugin {

	private static BundleContext context;
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc";
	
	private static RTCPlugin plugin;
	
	public static BundleContext getContext() {
		return context;
	}

	private static void setContext(BundleContext context) {
		RTCPlugin.context = context;
	}
	
	private static void setPlugin(RTCPlugin plugin) {
		RTCPlugin.plugin = plugin;
	}
	
	public static RTCPlugin getDefault(){
		return plugin;
	}
	
	/**
	 * The lookup goes through the stored context, so this only works while the plug-in is started.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
	
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		setContext(bundleContext);
		setPlugin(this);
	}

	public void stop(BundleContext bundleContext) throws Exception {
		setContext(null);
		setPlugin(null);
		super.stop(bundleContext);
	}
	
	/**
	 * Resolves the path inside this bundle; the RTC components use it to locate their C template
	 * files.
	 */
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}
}
