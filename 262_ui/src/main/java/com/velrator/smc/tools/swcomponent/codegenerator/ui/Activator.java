/*
 * Bundle activator that, on start, saves the bundle context in a static field, registers a handler
 * for one event topic and records itself as the singleton used for service lookups. getContext,
 * getInstance and getService only work after start has run. stop clears the context but leaves the
 * instance set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.dependent.SynConfigurationRelocatedEventHandler;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class Activator implements BundleActivator {

	private static BundleContext context;

    static BundleContext getContext() 
    {
    	return context;
    }

    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
	public void start(BundleContext bundleContext) throws Exception 
	{
		context = bundleContext;
		
        context.getServiceReference(EventAdmin.class); 
		
		/** register synchronous dependent event handler to listen events**/
		String[] topics = new String[]{"com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated"};
		Hashtable<String, String[]> properties = new Hashtable<String, String[]>();
		// The EVENT_TOPIC property limits delivery so the handler only receives events on the
		// single topic listed above.
		properties.put(EventConstants.EVENT_TOPIC, topics);
		context.registerService(EventHandler.class.getName(), 
				 new SynConfigurationRelocatedEventHandler(),
				 properties);
		
		// The singleton is published only after the handler is registered, so getInstance returns
		// null until start finishes.
		instance = this;
	}

	
    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
	public void stop(BundleContext bundleContext) throws Exception 
	{
		 // Only the context is cleared here, so getInstance still returns the old activator after
		 // stop.
		 context = null;
	}

	
	/** singleton instance **/
	private static Activator instance = null;
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.ui"; //$NON-NLS-1$
	
    /** 
     * return singleton instance
     * @return Bundle Activator instance
     */
    public static Activator getInstance()
    {
    	return instance;
    }
	
	
    /**
     * acquire osgi service 
     * @param classId service class id 
     */
    public <T> T getService(Class<T> classId)
    {
    	// Relies on the static context set by start.
    	ServiceReference<T> serviceReference = context.getServiceReference(classId);
    	T service = context.getService(serviceReference);
    	// The reference is released straight after getService, so the framework's usage count for
    	// this bundle drops before the caller uses the returned object.
    	context.ungetService(serviceReference);
    	return service;
    }
}
