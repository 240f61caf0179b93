/*
 * Holds the running plugin instance and its OSGi bundle context in static fields, so static
 * helpers can reach bundle resources, the platform log and OSGi services. start records both and
 * stop clears them, so the helpers here work only between those two calls.
 */
package com.velrator.smc.swc.cg.rx.csmdsad;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class CSMDSADPlugin extends Plugin {
    /**
     * Shared by every static helper here; it is null before start runs and after stop runs.
     */
    private static BundleContext context;
    public static final String CSMDSADID = "com.velrator.smc.tools.swcomponent.codegenerator.csmdsad";               //$NON-NLS-1$
    
    static BundleContext getContext() {
		return context;
	}
    
    private static void setPlugin(CSMDSADPlugin plugin) {
        CSMDSADPlugin.plugin = plugin;
    }
    private static CSMDSADPlugin plugin;
    
    private static void setContext(BundleContext context) {
        CSMDSADPlugin.context = context;    
    }

    
    /**
     * Accessor to reference the plug-in instance
     */
	public static CSMDSADPlugin getDefault() {
		return plugin;
	}

	public void start(BundleContext _context) throws Exception {
		super.start(_context);
		setPlugin(this);
		setContext(_context);
	}

	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
	}
	
    static public URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Wraps the bundle entry's stream in a buffer. On IOException the error is logged through
     * logException and null is returned, so callers must check for null.
     */
    static public InputStream getInputStream(String path) {
        try {
            return new BufferedInputStream(getEntry(path).openStream());
        }
        catch (IOException e) {
            logException(e);
            return null;
        }
    }
    
    /**
     * Needs getDefault to be non-null, so it works only while the plugin is started.
     */
    public static void logException(Exception e) {
        getDefault().getLog().log(
                new Status(IStatus.ERROR, CSMDSADID, e.getMessage(), e));
    }
    
	/**
	 * Reads the static context directly, so start must have run. Each call looks up the current
	 * reference for the given type and returns the service obtained through it.
	 */
	public <T> T getService(Class<T> classId) {
    	ServiceReference<T> serviceReference = context.getServiceReference(classId);
    	return context.getService(serviceReference);
    }

}
