/*
 * Plug-in activator that keeps the running instance and its bundle context in static fields
 * between start and stop. The static helpers use that state to locate template files inside the
 * bundle, write to the plug-in log and fetch OSGi services. getEntry and getService need the
 * context that start sets, while log does nothing when no instance is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class OiofperiodPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod"; //$NON-NLS-1$

	// The shared instance
	private static OiofperiodPlugin instance;

	private static BundleContext context;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		OiofperiodPlugin.context = context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		OiofperiodPlugin.context=null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static OiofperiodPlugin getInstance() {
		return instance;
	}

	/**
	 * Resolves a path relative to the bundle root, as the templates under resource/template do. It
	 * dereferences the stored context, so the plug-in must be started first.
	 */
	public static URL getEntry(String path){		
		return getContext().getBundle().getEntry(path);
	}
	
	private static BundleContext getContext(){
		return context;
	}
	
	public static OiofperiodPlugin getDefault() {
        return instance;
    }
	
	
	/**
	 * Drops the status without error when the plug-in is not started or has no log.
	 */
	public static void log(Status status) {
        if (getInstance() == null || getInstance().getLog() == null)
            return;
        getInstance().getLog().log(status);
    }
    
    public static void logException(Exception e) {
        log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    public static <T> T getService(Class<T> classId) {
    		ServiceReference<T> reference = context.getServiceReference(classId);
    		return context.getService(reference);
    }
    
    
}
