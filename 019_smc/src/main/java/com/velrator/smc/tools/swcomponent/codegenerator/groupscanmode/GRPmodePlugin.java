/*
 * Bundle activator that keeps the running plug-in instance and its OSGi bundle context in static
 * fields. start sets both and stop clears both. The static helpers resolve bundle entries through
 * the stored context and log through the stored instance, so they only work while the bundle is
 * started.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plug-in for GroupGSM
 *  
 *
 */
public class GRPmodePlugin extends Plugin {

	/**
	 * Set in start and cleared in stop; it is null outside that span.
	 */
	private static BundleContext context;

	static BundleContext getContext(){
		return context;
	}

	/**
	 * Plug-in ID placed in every status logged by logException.
	 */
	public static final String GRPMODEPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode"; //$NON-NLS-1$

	// The shared instance.
	private static GRPmodePlugin plugin;
	
	/**
	 * The constructor.
	 */
	public GRPmodePlugin() {
	}

	/**
	 * Access to the shared instance.
	 * 
	 * @return the shared instance.
	 */
	public static GRPmodePlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(GRPmodePlugin plugin) {
		GRPmodePlugin.plugin = plugin;
	}
	
	private static void setContext(BundleContext context) {
		GRPmodePlugin.context = context;
	}

	/**
	 *  {@inheritDoc} 
	 *  @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// Sets the statics that getDefault, getEntry and logException depend on.
		setPlugin(this);
		setContext(context);
	}

	/**
	 *  {@inheritDoc} 
	 *  @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// After stop, getDefault and getContext return null.
		setPlugin(null);
		setContext(null);
	}
	
    /**
     * The path is resolved inside this bundle; Bundle.getEntry returns null when no such entry
     * exists.
     */
    public static URL getEntry(String path) {
    	return getContext().getBundle().getEntry(path);
    }
	
	public static InputStream getInputStream(String path) {
	    try {
            // On IOException the error is logged and null is returned, so callers must check for
            // null.
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

	public static void logException(Exception e) {
		// Logs at ERROR severity with the exception's message and the exception itself attached.
		GRPmodePlugin.getDefault().getLog().log(new Status(IStatus.ERROR, GRPmodePlugin.GRPMODEPLUGIN_ID, e.getMessage(), e));
	}


}
