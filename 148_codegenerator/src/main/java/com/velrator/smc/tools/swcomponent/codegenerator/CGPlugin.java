/*
 * Bundle activator for the code generator plug-in. On start it stores the bundle context and a
 * static instance, registers a SynService under ISynService, and subscribes handler objects to
 * OSGi Event Admin topics for configurations being added, removed, relocated, loaded, unloaded,
 * and having their settings or input changed. The static helpers reach the framework through that
 * saved instance, so service lookup, bundle entry access and logging depend on start having run.
 * Stop withdraws the SynService registration and clears both the context and the instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator;

import com.velrator.smc.tools.swcomponent.codegenerator.internal.issue.AsynConfigurationInputChangedEvent_IssueHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.issue.AsynConfigurationSettingChangedEvent_IssueHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.problem.AsynConfigurationRelocatedEvent_ProblemHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.problem.AsynConfigurationSettingChangedEvent_ProblemHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynConfigurationAddedEvent_SynHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynConfigurationLoadedEvent_SynHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynConfigurationRemovedEvent_SynHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynConfigurationUnloadedEvent_SynHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynService;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.tag.SynConfigurationAddedEvent_TagHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.tag.SynConfigurationLoadedEvent_TagHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.tag.SynConfigurationRelocatedEvent_TagHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;

public class CGPlugin extends Plugin {

	public static final String Plugin_ID = "com.velrator.smc.tools.swcomponent.codegenerator";
	/**
	 * Set in start and cleared in stop, so it is null outside that window; only
	 * getServiceReference and log check for that.
	 */
	private static CGPlugin instance;
	private BundleContext cgContext;

	/**
	 * Kept so that stop can withdraw the ISynService registration.
	 */
	private ServiceRegistration<ISynService> synServiceRegisteration;

	@Override
	public void start(BundleContext context) throws Exception {
		// Saved first because every registration below and the static helpers go through
		// cgContext.
		this.cgContext = context;

		// Published before any service is registered, so the instance is in place once the
		// registrations below make services visible.
		instance = this;

		// register synSerivce
		synServiceRegisteration = cgContext.registerService(
				ISynService.class, new SynService(), null);

		// register synservice's addEventHandler
		String[] addedTopics = { "com/velrator/smc/swcomponent/syn/ConfigurationAdded" };
		// Event Admin reads the "event.topics" property to decide which topics a handler receives.
		// This dictionary is reused for both added handlers, so each one gets every
		// ConfigurationAdded event.
		Hashtable<String, String[]> addedProperty = new Hashtable<String, String[]>();
		addedProperty.put("event.topics", addedTopics);
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationAddedEvent_SynHandler(), addedProperty);

		// A separate registration on the same topic, so this tag handler gets its own delivery of
		// each ConfigurationAdded event alongside the syn handler.
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationAddedEvent_TagHandler(), addedProperty);

		// register synservice's removed EventHandler
		String[] removedTopics = { "com/velrator/smc/swcomponent/syn/ConfigurationRemoved" };
		Hashtable<String, String[]> removedProperty = new Hashtable<String, String[]>();
		removedProperty.put("event.topics", removedTopics);
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationRemovedEvent_SynHandler(), removedProperty);

		// register synservice's relocated EventHandler

		String[] relocatedTopics = { "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated" };
		Hashtable<String, String[]> relocatedProperty = new Hashtable<String, String[]>();
		relocatedProperty.put("event.topics", relocatedTopics);
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationRelocatedEvent_TagHandler(), relocatedProperty);

		String[] postRelocatedTopics = { "com/velrator/smc/swcomponent/codegenerato/asyn/ConfigurationRelocated" };
		Hashtable<String, String[]> postRelocatedProperty = new Hashtable<String, String[]>();
		postRelocatedProperty.put("event.topics", postRelocatedTopics);
		// Subscribes to a topic of its own, under the asyn path, distinct from the relocated topic
		// the tag handler above listens to.
		cgContext.registerService(EventHandler.class.getName(), new AsynConfigurationRelocatedEvent_ProblemHandler(), postRelocatedProperty);

		// register synservice's loaded EventHandler
		String[] loadedTopics = { "com/velrator/smc/swcomponent/syn/ConfigurationLoaded" };
		Hashtable<String, String[]> loadedProperty = new Hashtable<String, String[]>();
		loadedProperty.put("event.topics", loadedTopics);
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationLoadedEvent_SynHandler(), loadedProperty);

		// Shares loadedProperty with the syn handler above, so both receive every
		// ConfigurationLoaded event.
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationLoadedEvent_TagHandler(), loadedProperty);

		// register synservice's unloaded EventHandler
		String[] unloadedTopics = { "com/velrator/smc/swcomponent/syn/ConfigurationUnloaded" };
		Hashtable<String, String[]> unlaodedProperty = new Hashtable<String, String[]>();
		unlaodedProperty.put("event.topics", unloadedTopics);
		cgContext.registerService(EventHandler.class.getName(), new SynConfigurationUnloadedEvent_SynHandler(), unlaodedProperty);

		//regist changedHandler
		String[] settingChangedTopic = {"com/velrator/smc/swcomponent/codegenerator/asyn/ConfigurationSettingChanged"};
		Hashtable<String, String[]> settingChangedProperty = new Hashtable<String, String[]>();
		settingChangedProperty.put("event.topics", settingChangedTopic);
		// The issue and problem handlers share one dictionary, so both subscribe to
		// ConfigurationSettingChanged.
		cgContext.registerService(EventHandler.class.getName(), new AsynConfigurationSettingChangedEvent_IssueHandler(), settingChangedProperty);
		cgContext.registerService(EventHandler.class.getName(), new AsynConfigurationSettingChangedEvent_ProblemHandler(), settingChangedProperty);

		String[] inputChangedTopic = {"com/velrator/smc/swcomponent/codegenerator/asyn/ConfigurationInputChanged"};
		Hashtable<String, String[]> inputChangedProperty = new Hashtable<String, String[]>();
		inputChangedProperty.put("event.topics", inputChangedTopic);
		// Only the issue handler listens for ConfigurationInputChanged.
		cgContext.registerService(EventHandler.class.getName(), new AsynConfigurationInputChangedEvent_IssueHandler(), inputChangedProperty);

	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Withdraws the ISynService registered in start. The framework releases the event handler
		// registrations when the bundle stops, as OSGi does for every service a bundle registered.
		synServiceRegisteration.unregister();
		cgContext = null;
		instance = null;
	}

	/**
	 * Returns null before start or after stop. Otherwise it asks the context for a reference under
	 * the given class, so ISynService.class can yield the SynService registered in start.
	 */
	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		if (getInstance() == null)
			return null;

		return getInstance().getContext().getServiceReference(classId);
	}

	/**
	 * Dereferences the instance without a check, so this may only be called while the plug-in is
	 * started.
	 */
	public static <T> void ungetServiceReference(ServiceReference<T> reference) {
		getInstance().getContext().ungetService(reference);
	}

	/**
	 * Like ungetServiceReference, this may only be called while the plug-in is started. The
	 * reference should later be released through ungetServiceReference.
	 */
	public static <T> T getService(ServiceReference<T> reference) {
		return getInstance().getContext().getService(reference);
	}

	public static CGPlugin getInstance() {
		return instance;
	}

	public BundleContext getContext() {
		return cgContext;
	}

	/**
	 * Looks up the path in this plug-in's own bundle through the two-argument overload.
	 */
	public static URL getEntry(String path) {
		return getEntry(Plugin_ID, path);
	}

	/**
	 * Wraps the entry stream in a buffer. On IOException it logs the error and returns null, so
	 * callers must check for null, and they must close any stream they receive.
	 */
	public static InputStream getInputStream(String path) {
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		// Resolves the path against the named bundle's root; Bundle.getEntry returns null when no
		// such entry exists.
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String pluginId, String path) {
		try {
			// Same contract as the single-argument version, but reads from the bundle given by
			// pluginId.
			return new BufferedInputStream(getEntry(pluginId, path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static void log(Status status) {
		// Drops the status silently when the plug-in is not started or has no log, so logging
		// before start or after stop does nothing.
		if (getInstance() != null && getInstance().getLog() != null)
			getInstance().getLog().log(status);
	}

	public static void log(String msg) {
		// Wraps the message as an INFO status tagged with this plug-in's id.
		log(new Status(Status.INFO, Plugin_ID, msg));
	}

	public static void logException(Exception e) {
		// Attaches the exception itself to an ERROR status, so the log keeps its stack trace as
		// well as its message.
		log(new Status(Status.ERROR, Plugin_ID, e.getMessage(), e));
	}

}
