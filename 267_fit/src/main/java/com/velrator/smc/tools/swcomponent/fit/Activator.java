/*
 * Provides static helpers for OSGi service lookup, reading bundle entries, and writing error and
 * info entries to the platform log under PLUGIN_ID. Every log method goes through getLog, which
 * resolves this plugin's bundle once via getBundle and then reuses it. When that bundle cannot be
 * found, the logging calls do nothing and nothing is thrown. getInstance lazily creates the one
 * instance used for the service methods.
 */
package com.velrator.smc.tools.swcomponent.fit;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Plugin-wide helper for service lookup and logging.
 */
@SuppressWarnings("restriction")
public class Activator {
    
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit"; //$NON-NLS-1$
	
	//
	// Singleton implementation
	//
	private static Activator instance = null;
	public static Activator getInstance(){
		if(instance == null){
			instance = new Activator();
		}
		return instance;
	}

    /**
     * Returns the service registered for a given class id.
     * 
     * @param classId the service's class id
     * @return the service or <code>null</code> if it is not registered
     */
    public <T> T getService( Class<T> classId)
    {
      // The service is looked up through the context of the bundle that defines classId, not
      // through this plugin's own bundle.
      Bundle bundle = FrameworkUtil.getBundle( classId );
      BundleContext context = bundle.getBundleContext();
      ServiceReference<T> reference = context.getServiceReference( classId );
      if( reference == null ) {
        return null;
      }
      // Obtaining the service counts as a use of the reference on that context, and ungetService
      // with the same reference releases that use.
      return context.getService( reference );
    }
    
    /**
     * Release the service reference.
     */
    public <T> void ungetService( Class<T> classId, ServiceReference<T> reference ){
        Bundle bundle = FrameworkUtil.getBundle( classId );
        BundleContext context = bundle.getBundleContext();
        context.ungetService(reference);
    }
    
    public static URL getEntry(String pluginName, String entryPath){
		// Bundle.getEntry looks only inside the bundle itself, not in fragments or on its class
		// path, and yields null for an absent path.
		Bundle bundle = Platform.getBundle(pluginName);
		return bundle.getEntry(entryPath);
	}
	
	private static Bundle fBundle;
	
	public static synchronized Bundle getBundle() {
		// The bundle is cached after the first successful lookup, and each call retries while
		// Platform.getBundle still returns null.
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}
	
	private static ILog getLog(){
		Bundle bdl = Activator.getBundle();
		if(bdl != null){
			return Platform.getLog(bdl);
		}
		return null;
	}
	
	/**
	 * Log exception.
	 * @param e The Exception.
	 */
	public static void logException(Exception e){
		ILog log = getLog();
		if(log != null){
			// An exception without a message is logged with toString, so the status text still
			// names the exception class.
			if(e.getMessage() == null){
				log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.toString(), e));
			}
			else{
				log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
			}
		}
	}
	
	public static void logException(Exception e, String message){
		ILog log = getLog();
		if(log != null){
			log.log(Status.error(message, e));
		}
	}
	
	public static void logError(String message){
		ILog log = getLog();
		if(log != null){
			log.log(Status.error(message));
		}
	}
		
	public static void log(String message){
		ILog log = getLog();
		if(log != null){
			log.log(new Status(IStatus.INFO, PLUGIN_ID, message));
		}
	}
}
