package com.velrator.smc.tools.conflicts;

import com.velrator.smc.tools.conflicts.handlers.BuiltListener;
import com.velrator.smc.tools.conflicts.handlers.ConflictViewPartListener;

import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.conflicts";

	/**
	 * plugin for activator
	 */
	private static Activator plugin;
	
	private ServiceRegistration<?> service;
	
	private static BundleContext context;
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Activator.context = context;
		// Registers with the window that is active at start-up, so ConflictViewPartListener only
		// sees parts of that window. Off the UI thread, or with no window active, there is none
		// and no part listener is added; the event handler below is registered all the same.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
			window.getPartService().addPartListener(new ConflictViewPartListener());
		
		 // The EVENT_TOPIC property limits the handler, so BuiltListener only receives events
		 // posted on this topic.
		 Dictionary<String, Object> properties = new Hashtable<String, Object>();  
	      properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/asyn/ProblemCheck");  
	      //注册主题  
	    service = context  
	        .registerService(  
	        		EventHandler.class.getName(),new  
	        		BuiltListener(), properties);  
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		
		// Unregisters the handler before the shared instance is cleared, because BuiltListener
		// reaches services through Activator.getDefault().
		service.unregister();  
		plugin = null;
		super.stop(context);
		Activator.context = null;
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	/**
	 * Looks the service up through the context saved in start. It only works between start and
	 * stop, since stop sets the context to null.
	 */
	public <T>T getService(Class<T> clsId){
    	 ServiceReference<T> reference = context.getServiceReference(clsId);
    	 T service = context.getService(reference);
    	 context.ungetService(reference);
    	 return service;
     }

}
