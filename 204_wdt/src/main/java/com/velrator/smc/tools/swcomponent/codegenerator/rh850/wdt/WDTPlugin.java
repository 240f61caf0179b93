package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class WDTPlugin extends Plugin {
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt";

	/**
	 * Holds the bundle context from start until stop; it is null outside that window.
	 */
	private static BundleContext context;

	
	static public BundleContext getContext() {
		return context;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		setContext(bundleContext);
	}

	private static void setContext(BundleContext bundleContext) { 

		context = bundleContext;
	}
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
	public void stop(BundleContext bundleContext) throws Exception {
		// Clearing the context means getEntry cannot be used once the bundle has stopped.
		setContext(null);
	}

	/**
	 * Returns the URL of the given entry in this plug-in's bundle
	 */
	static public URL getEntry(String path) {
		// Only call this while the plug-in is started. Bundle.getEntry returns null when no entry
		// exists at the path.
		return  getContext().getBundle().getEntry(path);
	}

}
