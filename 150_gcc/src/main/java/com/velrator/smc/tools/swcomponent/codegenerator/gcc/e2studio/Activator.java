/*
 * Keeps the running bundle instance and its BundleContext in static fields, set by start and
 * cleared by stop, so static helpers can resolve bundle entries, open them as buffered streams and
 * log errors under GCCE2SID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gcc.e2studio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	private static BundleContext context;
	
	public static final String GCCE2SID = "com.velrator.smc.tools.swcomponent.codegenerator.gcc.e2studio";

	static BundleContext getContext() {
		return context;
	}
	private static Activator plugin;

	private static void setPlugin(Activator plugin){
	    Activator.plugin = plugin;
	  }

	private static void setContext(BundleContext context){
	    Activator.context = context;
	  }

	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * Must run before any static helper, since getEntry and logException read the fields set here.
	 */
	public void start(BundleContext bundleContext) throws Exception{
	    setPlugin(this);
	    setContext(bundleContext);
	}

	public void stop(BundleContext bundleContext) throws Exception {
	    setPlugin(null);
	    setContext(null);
	}
	
	public static URL getEntry(String path){
		return getContext().getBundle().getEntry(path);
	}
	/**
	 * Returns null instead of throwing when opening the entry fails, after the IOException has
	 * been logged.
	 */
	public static InputStream getInputStream(String path){
	    try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}
	public static void logException(Exception ex){
	    getDefault().getLog()
	      .log(new Status(Status.ERROR, GCCE2SID, ex.getMessage(), ex));
	}
}
