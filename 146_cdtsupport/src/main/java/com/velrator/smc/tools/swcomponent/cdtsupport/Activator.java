/*
 * Registers event handlers with the OSGi event service when the bundle starts, and exposes the
 * bundle context through static accessors. start first stores the context in a static field. It
 * then registers five EventHandler services, each subscribed to one topic through the EVENT_TOPIC
 * property. Last, it publishes the activator as a static instance so other code can call
 * getService. stop clears only the context, so getService works only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport;

import com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath.SynConfigurationFileGenerated_IncludePathHandler;
import com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath.SynGeneralFileGenerated_IncludePathHandler;
import com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath.SynGenerated_InlcudePathHandler;
import com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath.SynGenerating_InlcudePathHandler;
import com.velrator.smc.tools.swcomponent.cdtsupport.internal.qe.SynGeneratedQESupportHandler;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class Activator implements BundleActivator {

	/**
	 * Set by start and cleared by stop; getContext and getService read it, so both depend on the
	 * bundle being active.
	 */
	private static BundleContext context;
	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		context.getServiceReference(EventAdmin.class);

		// Each registration pairs a new handler with a one-element topic array under
		// EventConstants.EVENT_TOPIC, so the event admin delivers to this handler only events
		// posted on the ContentGenerating topic.
		String[] topicsForIncludePath = new String[] { "com/velrator/smc/syn/ContentGenerating" };
		Hashtable<String, String[]> propertyforIncludePath = new Hashtable<String, String[]>();
		propertyforIncludePath.put(EventConstants.EVENT_TOPIC, topicsForIncludePath);
		context.registerService(EventHandler.class.getName(), new SynGenerating_InlcudePathHandler(),
				propertyforIncludePath);

		// Topics here are exact strings with no wildcard, so a publisher must post on exactly this
		// text for the handler to be called.
		String[] topicsForIncludePathGenerated = new String[] { "com/velrator/smc/syn/ContentGenerated" };
		Hashtable<String, String[]> propertyforIncludePathGenerated = new Hashtable<String, String[]>();
		propertyforIncludePathGenerated.put(EventConstants.EVENT_TOPIC,
				topicsForIncludePathGenerated);
		context.registerService(EventHandler.class.getName(), new SynGenerated_InlcudePathHandler(),
				propertyforIncludePathGenerated);

		// Each of the remaining three registrations follows the same pattern, with one handler per
		// topic and a separate property table for each.
		String[] topicsForQESupportGenerated = new String[] { "com/velrator/smc/swcomponent/syn/SWCGenerated" };
		Hashtable<String,String[]> propertyforQESupportGenerated = new Hashtable<String,String[]>();
		propertyforQESupportGenerated.put(EventConstants.EVENT_TOPIC, topicsForQESupportGenerated);
		context.registerService(EventHandler.class.getName(), new SynGeneratedQESupportHandler(), propertyforQESupportGenerated);

		String[] topicsForGeneralFileGenerated = new String[] { "com/velrator/smc/swcomponent/syn/GeneralFileGenerated" };
		Hashtable<String,String[]> propertyforGeneralFileGenerated = new Hashtable<String,String[]>();
		propertyforGeneralFileGenerated.put(EventConstants.EVENT_TOPIC, topicsForGeneralFileGenerated);
		context.registerService(EventHandler.class.getName(), new SynGeneralFileGenerated_IncludePathHandler(), propertyforGeneralFileGenerated);

		String[] topicsForConfigurationFileGenerated = new String[] { "com/velrator/smc/swcomponent/syn/ConfigurationFileGenerated" };
		Hashtable<String,String[]> propertyforConfigurationFileGenerated = new Hashtable<String,String[]>();
		propertyforConfigurationFileGenerated.put(EventConstants.EVENT_TOPIC, topicsForConfigurationFileGenerated);
		context.registerService(EventHandler.class.getName(), new SynConfigurationFileGenerated_IncludePathHandler(), propertyforConfigurationFileGenerated);
		
		// Assigned after all registrations, so getInstance returns null until start has finished,
		// and stays null if a registration throws.
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// The static instance is not cleared, so getInstance still returns this activator after
		// stop, but its getService would then dereference a null context.
		context = null;
	}
	
	private static Activator instance = null;
	public static Activator getInstance(){
		return instance;
	}
	
	/**
	 * Resolves the reference for the requested type and returns the service object from it; the
	 * reference is obtained again on every call.
	 */
	public <T> T getService(Class<T> classId){
		ServiceReference<T> reference = context.getServiceReference(classId);	
		return context.getService(reference);
	}
}
