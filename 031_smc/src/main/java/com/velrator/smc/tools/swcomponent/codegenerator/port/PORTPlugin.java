package com.velrator.smc.tools.swcomponent.codegenerator.port;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. It holds the instance and bundle context in statics between start and stop.
 */
public class PORTPlugin extends Plugin {
	
	// The plug-in bundle context
	private static BundleContext context;
	
	public static final String PORTPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	
	// the plug-in instance
	private static PORTPlugin plugin;
	
	/**
	 * @return the context
	 */
	static BundleContext getContext() {
		return context;
	}
	
	// constructor
	public PORTPlugin() {
		super();
	}
	
	public static PORTPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(PORTPlugin plugin) {
		PORTPlugin.plugin = plugin;
	}

	/**
	 * @param context the context to set
	 */
	private static void setContext(BundleContext context) {
		PORTPlugin.context = context;
	}
	
	@Override
	public void start(BundleContext bundleContext) throws Exception {	
		super.start(bundleContext);
		setPlugin(this);
		setContext(bundleContext);
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {		
		// After stop, getDefault and getContext return null. getEntry, getInputStream and
		// logException then fail until the plug-in starts again.
		setPlugin(null);
		setContext(null);
		super.stop(context);
	}

	

	/**
	 * get resource URL by resource path described in bundle.
	 * 
	 * @return URL instance
	 */	
	public static URL getEntry(String path) {		
		// Bundle.getEntry returns null when the path is absent from the bundle.
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * get InputStream of resource file by file path.
	 * 
	 * @return InputStream instance
	 * 
	 */	
	public static InputStream getInputStream(String path) {
		try {			
			// The caller owns the returned stream and must close it. On IOException the error is
			// logged and null is returned.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			
			logException(e);
			return null;
		}
	}


	public static void logException(Exception e) {
		getDefault().getLog().log(new Status(IStatus.ERROR, PORTPLUGIN_ID, e.getMessage(), e));
	}
	
	
	
}
