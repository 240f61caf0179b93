package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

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
 * 
 * DTCPlugin
 */
public class DTCPlugin extends Plugin {

	/**
	 * Plug-in instance
	 */
	private static DTCPlugin plugin;
	/**
	 * Set in start and cleared in stop; the static helpers below need the bundle to be started.
	 */
	private static BundleContext context;

	/**
	 * Constructor
	 */
	public DTCPlugin(){
		super();
	}

	/**
	 * Get plugin instance
	 * 
	 * @return
	 */
	private static DTCPlugin getDefault(){
		return plugin;
	}

	/**
	 * Get bundle context
	 * 
	 * @return
	 */
	static BundleContext getContext(){
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		plugin = this;
		context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
		plugin = null;
		super.stop(bundleContext);
	}

	/**
	 * Get entry
	 * @param path
	 * @return URL
	 */
	public static URL getEntry(String path){
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Get input stream
	 * 
	 * @param path
	 * @return InputStream
	 */
	public static InputStream getInputStream(String path){
		try{
			// If the entry cannot be opened the error is logged and null is returned, so callers
			// must check the result.
			URL url = getEntry(path);
			if(url == null){
				throw new IOException("Entry not found: " + path);
			}
			return new BufferedInputStream(url.openStream());
		}catch(IOException e){
			logException(e);
			return null;
		}
	}

	/**
	 * Write exception in log file
	 * @param e
	 */
	public static void logException(Exception e){
		// Logged with ERROR severity under the plug-in id string, keeping the exception as its
		// cause.
		getDefault().getLog().log(
				new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.dtc", e.getMessage(), e));
	}
	
	/**
	 * Get service
	 * 
	 * @param <T>
	 * @param classId
	 * @return
	 */
	public static <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
