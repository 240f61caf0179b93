/*
 * Acts as the OSGi bundle activator for this plug-in: start records the running instance and its
 * BundleContext in static fields, and stop clears both. The static helpers use that shared state
 * to look up bundle entries, open them as streams, log errors to the plug-in's log and fetch OSGi
 * services, so they are meant to be called between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class RIICPlugin extends Plugin{
	/**
	 * Static so the static helpers below can reach the context without an instance; it is null
	 * before start and after stop.
	 */
	private static BundleContext context;
	
	static BundleContext getContext(){
		return context;
	}
	
	public static final String RIICPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	/**
	 * The constructor
	 */
	public RIICPlugin() {
	}
	
	private static RIICPlugin plugin;
	
	public static RIICPlugin getDefault()
	{
		return plugin;
	}
	
	private static void setPlugin(RIICPlugin plugin){
		RIICPlugin.plugin =	plugin;
	}
	
	private static void setContext(BundleContext context){
		RIICPlugin.context =	context;
	}

	public void start(BundleContext context) throws Exception {
		setPlugin(this);
		setContext(context);
	}

	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
	}
	
	public static URL getEntry(String path)
	{
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * Returns a buffered stream over the bundle entry, or null after logging when the entry does
	 * not exist or cannot be opened. The caller owns any returned stream and must close it.
	 */
	public static InputStream getInputStream(String path)
	{
		try
		{
			URL url = getEntry(path);
			if (url == null)
			{
				throw new IOException("No entry found for path: " + path);
			}
			return new BufferedInputStream(url.openStream());
		}
		catch (IOException e)
		{
			logException(e);
		}
		return null;
	}
	
	public static void logException(Exception e)
	{
		getDefault().getLog().log(new Status(IStatus.ERROR, RIICPLUGIN_ID, e.getMessage(), e));
	}
	
	/**
	 * Resolves the service through the static context, so it depends on start having run.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> serviceReference = context.getServiceReference(classId);
		return context.getService(serviceReference);
	}
}
