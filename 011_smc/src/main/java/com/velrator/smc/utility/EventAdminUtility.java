package com.velrator.smc.utility;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.project.ISMCProject;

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
 * Event admin utility
 */
public class EventAdminUtility {

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private EventAdminUtility() {
		// no-op
	}

	/**
	 * Post the event
	 * 
	 * @param event Event
	 */
	public static void postEvent(final Event event) {
		// When no EventAdmin service is registered, the event is dropped without logging.
		ServiceReference<EventAdmin> ref = SMCPlugin
				.getServiceReference(EventAdmin.class);
		if (ref == null) {
			return;
		}

		try {
			EventAdmin eventAdmin = SMCPlugin.getService(ref);
			// postEvent queues the event for asynchronous delivery and returns at once.
			eventAdmin.postEvent(event);
		} catch (Exception e) {
			SMCPlugin.logException(e);
		} finally {
			// Released in finally so the reference is given back even when delivery throws.
			SMCPlugin.ungetServiceReference(ref);
		}
	}

	/**
	 * Send the event
	 * 
	 * @param event Event
	 */
	public static void sendEvent(Event event) {
		ServiceReference<EventAdmin> ref = SMCPlugin
				.getServiceReference(EventAdmin.class);
		if (ref == null) {
			return;
		}

		try {
			EventAdmin eventAdmin = SMCPlugin.getService(ref);
			// sendEvent blocks until every matching handler has run.
			eventAdmin.sendEvent(event);
		} catch (Exception e) {
			SMCPlugin.logException(e);
		} finally {
			SMCPlugin.ungetServiceReference(ref);
		}
	}

	/**
	 * Register the handler for topics and specified project
	 * 
	 * @param context Bundle context
	 * @param project Project
	 * @param topics Topics
	 * @param eventHandler Event handler
	 * @return Service registration
	 */
	public static ServiceRegistration<EventHandler> register(
			BundleContext context, ISMCProject project, String[] topics,
			EventHandler eventHandler) {
		Dictionary<String, Object> properties = new Hashtable<String, Object>();
		properties.put(EventConstants.EVENT_TOPIC, topics);
		// Matches events whose ProjectId property equals the project's hashCode; hashCode 12345
		// gives "(ProjectId=12345)". Publishers must set ProjectId the same way.
		properties.put(EventConstants.EVENT_FILTER, "(ProjectId="
				+ project.hashCode() + ')');
		ServiceRegistration<EventHandler> registration = context
				.registerService(EventHandler.class, eventHandler, properties);
		return registration;
	}

	/**
	 * Register the handler for topic and specified project
	 * 
	 * @param context Bundle context
	 * @param project Project
	 * @param topic Topic
	 * @param eventHandler Event handler
	 * @return Service registration
	 */
	public static ServiceRegistration<EventHandler> register(
			BundleContext context, ISMCProject project, String topic,
			EventHandler eventHandler) {
		Dictionary<String, Object> properties = new Hashtable<String, Object>();
		// The topic property is always stored as an array, even for a single topic.
		properties.put(EventConstants.EVENT_TOPIC, new String[] { topic });
		properties.put(EventConstants.EVENT_FILTER, "(ProjectId="
				+ project.hashCode() + ')');
		ServiceRegistration<EventHandler> registration = context
				.registerService(EventHandler.class, eventHandler, properties);
		return registration;
	}

	/**
	 * Register the handler for topics
	 * 
	 * @param context Bundle context
	 * @param topics Topics
	 * @param eventHandler Event handler
	 * @return Service registration
	 */
	public static ServiceRegistration<EventHandler> register(
			BundleContext context, String[] topics, EventHandler eventHandler) {
		// No filter is set, so every event on these topics reaches the handler whatever project it
		// concerns.
		Dictionary<String, String[]> properties = new Hashtable<String, String[]>();
		properties.put(EventConstants.EVENT_TOPIC, topics);
		ServiceRegistration<EventHandler> registration = context
				.registerService(EventHandler.class, eventHandler, properties);
		return registration;
	}

	/**
	 * Register the handler for topic
	 * 
	 * @param context Bundle context
	 * @param topic Topic
	 * @param eventHandler Event handler
	 * @return Service registration
	 */
	public static ServiceRegistration<EventHandler> register(
			BundleContext context, String topic, EventHandler eventHandler) {
		Dictionary<String, String[]> properties = new Hashtable<String, String[]>();
		properties.put(EventConstants.EVENT_TOPIC, new String[] { topic });
		ServiceRegistration<EventHandler> registration = context
				.registerService(EventHandler.class, eventHandler, properties);
		return registration;
	}

}
