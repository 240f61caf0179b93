package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart;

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
 * The UARTPlugin class is the activator of UART NewGeneratorEclipsePlugin.
 * Implement the start and stop method to of bundle context.
 *
 **/
public class UARTPlugin extends Plugin {

    /**
     * Both instance and plugin point to the activator once start has run; callers reach it through
     * getInstance or getDefault.
     */
    private static UARTPlugin instance;

    private static BundleContext context;

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.uart"; //$NON-NLS-1$

    private static UARTPlugin plugin;

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) throws Exception {
        // The static accessors below read context, so they work only after start has stored it
        // here.
        UARTPlugin.context = bundleContext;
        instance = this;
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
        UARTPlugin.context = bundleContext;
        instance = this;
    }

    public static UARTPlugin getInstance() {
        return instance;
    }
    
    public static UARTPlugin getDefault() {
		return plugin;
	}

    public static BundleContext getContext() {
        return context;
    }

    /**
     * Returns null before start has run rather than using an unset context.
     */
    public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
        if (getInstance() == null)
            return null;
        else
            return context.getServiceReference( classId);
    }

    public static <T> void ungetServiceReference(ServiceReference<T> reference) {
        context.ungetService(reference);
    }

    public static <T> T getService(ServiceReference<T> reference) {
        return context.getService(reference);
    }

    public static URL getEntry(String name) {
        return context.getBundle().getEntry(name);
    }

    /**
     * On an IOException the error is logged under PLUGIN_ID and null is returned, so callers must
     * check for null.
     */
    public static InputStream  getInputStream(String name) {
        try {
            return new BufferedInputStream(getEntry(name).openStream());
        } catch (IOException e) {
           getDefault().getLog().log(new Status(IStatus.ERROR,PLUGIN_ID,e.getMessage(),e));
        }
        return null;
    }

    /**
	 * @param status
	 * 
	 * Log a status to the error log with this plugin as the source 
	 */
	public static void log(Status status){
		// Does nothing when no activator or log is available, so it can be called before start.
		if (getInstance() != null && getInstance().getLog() != null)
			getInstance().getLog().log(status);
	}
	
	
	/**
	 * @param exception
	 * Log an exception (as an error) to the error log with this plugin as the source
	 */
	public static void logException(Exception exception){
		getDefault().getLog().log(new Status(IStatus.ERROR,PLUGIN_ID,exception.getMessage(),exception));
	}
}
