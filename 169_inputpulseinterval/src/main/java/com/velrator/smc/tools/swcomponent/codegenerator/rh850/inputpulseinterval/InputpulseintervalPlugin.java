/*
 * Keeps a static handle to the running plugin instance and its bundle context, set in start and
 * cleared in stop. Static helpers use that context to read bundle resources, log errors and look
 * up OSGi services. Every helper depends on start having run: before it, or after stop, the stored
 * instance and context are null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class InputpulseintervalPlugin extends Plugin{
	private static InputpulseintervalPlugin plugin;	
	private static BundleContext context;
	public static final String BLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";
	
	public static InputpulseintervalPlugin getDefault() {
		return plugin;
	}
	private static void setPlugin(InputpulseintervalPlugin plugin) {
		InputpulseintervalPlugin.plugin = plugin;
	}
	private static void setContext(BundleContext context) {
		InputpulseintervalPlugin.context = context;
	}
	public static BundleContext getContext() {
		return context;
	}
	@Override
	public void start(BundleContext context) throws Exception {
		setPlugin(this);
		setContext(context);
	}
	@Override
	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
	}
	
	public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }
    public static InputStream getInputStream(String path) {
        try {
            // Wraps the entry's stream in a buffer; on an IOException it logs the error and
            // returns null, so callers must check the result.
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
        }
        return null;
    }
    public static void logException(Exception e) {
        // Logs at ERROR severity under the plugin id, in the plugin's own log.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, BLUGIN_ID, e.getMessage(), e));
    }
    public static <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }

}
