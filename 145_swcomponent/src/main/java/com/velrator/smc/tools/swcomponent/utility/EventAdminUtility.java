/*
 * Wraps the OSGi EventAdmin and EventHandler service registration for this plugin. postEvent and
 * sendEvent look up the EventAdmin through SWPlugin, deliver the event, log any failure and
 * release the reference in every case; when no EventAdmin is registered the event is dropped
 * silently. The register overloads publish a handler for one or several topics. The project
 * variants add a filter so the handler only receives events whose ProjectId property equals the
 * project's hashCode. The returned ServiceRegistration can be used to unregister the handler.
 */
package com.velrator.smc.tools.swcomponent.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * EventAdmin Utility.
 */
public class EventAdminUtility {
    
    /**
     * Constructor.
     */
    private EventAdminUtility() {
        
    }
    
    /**
     * Post event.
     * @param event Event
     */
    public static void postEvent(final Event event) {
        ServiceReference<EventAdmin> reference = 
                SWPlugin.getServiceReference(EventAdmin.class);
        // No EventAdmin is available, so the event is discarded without logging.
        if (reference == null) {
            return;
        }
        try {
            EventAdmin eventAdmin = SWPlugin.getService(reference);
            // postEvent returns at once and EventAdmin delivers the event asynchronously, so
            // handlers may run after this method returns.
            eventAdmin.postEvent(event);
        } catch (Exception e) {
            SWPlugin.logException(e);
        } finally {
            // Runs on both success and failure, so each getServiceReference is paired with exactly
            // one release.
            SWPlugin.ungetServiceReference(reference);
        }
    }
    
    /**
     * Send Event.
     * @param event Event
     */
    public static void sendEvent(final Event event) {
        ServiceReference<EventAdmin> reference = 
                SWPlugin.getServiceReference(EventAdmin.class);
        if (reference == null) {
            return;
        }
        try {
            EventAdmin eventAdmin = SWPlugin.getService(reference);
            // sendEvent is synchronous and returns only after all matching handlers have processed
            // the event.
            eventAdmin.sendEvent(event);
        } catch (Exception e) {
            SWPlugin.logException(e);
        } finally {
            SWPlugin.ungetServiceReference(reference);
        }
    }
    
    /**
     * Register Event Handler.
     * @param context Bundle context
     * @param project Project object
     * @param topics Topics
     * @param handler Event handler
     * @return Service registration
     */
    public static ServiceRegistration<EventHandler> register(
            final BundleContext context,
            final ISMCProject project,
            final String[] topics,
            final EventHandler handler) {
        Dictionary<String, Object> properties = 
                new Hashtable<String, Object>();
        properties.put(EventConstants.EVENT_TOPIC, topics);
        // Events must carry a ProjectId property with the same value to pass the filter. For a
        // project whose hashCode is 42 the filter is (ProjectId=42), and a negative hash such as
        // -7 gives (ProjectId=-7).
        Integer projectId = Integer.valueOf(project.hashCode());
        properties.put(EventConstants.EVENT_FILTER,
                "(ProjectId=" + projectId.toString() + ")");
        return context.registerService(
                EventHandler.class, handler,
                properties);
    }
    
    /**
     * Register Event Handler.
     * @param context Bundle Context
     * @param project Project object
     * @param topic Topic
     * @param handler Event handler
     * @return Service registration
     */
    public static ServiceRegistration<EventHandler> register(
            final BundleContext context, 
            final ISMCProject project,
            final String topic,
            final EventHandler handler) {
        Dictionary<String, Object> properties = 
                new Hashtable<String, Object>();
        // A single topic is wrapped in a one-element array, giving the same registration as the
        // array overload.
        String[] topics = new String[] {topic};
        properties.put(EventConstants.EVENT_TOPIC, topics);
        Integer projectId = Integer.valueOf(project.hashCode());
        properties.put(EventConstants.EVENT_FILTER,
                "(ProjectId=" + projectId.toString() + ")");
        return context.registerService(
                EventHandler.class, handler, properties);
    }
    
    /**
     * Register Event Handler.
     * @param context Bundle context
     * @param topics Topics
     * @param handler Event handler
     * @return Service Registration
     */
    public static ServiceRegistration<EventHandler> register(
            final BundleContext context,
            final String[] topics,
            final EventHandler handler) {
        // No EVENT_FILTER is set, so the handler receives every event on the listed topics
        // regardless of project.
        Dictionary<String, String[]> properties = 
                new Hashtable<String, String[]>();
        properties.put(EventConstants.EVENT_TOPIC, topics);
        return context.registerService(
                EventHandler.class, handler, properties);
    }
    
    /**
     * Register Event Handler.
     * @param context Bundle context
     * @param topic Topic
     * @param handler EventHandler
     * @return Service Registration
     */
    public static ServiceRegistration<EventHandler> register(
            final BundleContext context, 
            final String topic,
            final EventHandler handler) {
        Dictionary<String, String[]> properties = 
                new Hashtable<String, String[]>();
        // Same as the array overload with one topic and no project filter.
        String[] topics = new String[] {topic};
        properties.put(EventConstants.EVENT_TOPIC, topics);
        return context.registerService(
                EventHandler.class, handler, properties);
    
    }
}
