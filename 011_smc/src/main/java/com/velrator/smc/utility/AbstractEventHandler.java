package com.velrator.smc.utility;

import com.velrator.smc.service.project.ISMCProject;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;

/**
 * Abstract class to help register the event handler
 */
public abstract class AbstractEventHandler implements EventHandler {

	/** Handled topic */
	private String[] topics;
	/** Handled Project */
	private ISMCProject project;
	/** If the event is for project */
	private boolean forProject;
	/** Event handler registration */
	private ServiceRegistration<EventHandler> registration;

	/**
	 * Constructor
	 * 
	 * @param project Handled Project
	 * @param topics Handled topic
	 * @param forProject If the event is for project
	 */
	public AbstractEventHandler(ISMCProject project, String[] topics,
			boolean forProject) {
		this.project = project;
		this.topics = topics;
		this.forProject = forProject;
	}

	/**
	 * Constructor
	 * 
	 * @param project Handled Project
	 * @param topics Handled topic
	 */
	public AbstractEventHandler(ISMCProject project, String[] topics) {
		this(project, topics, true);
	}

	/**
	 * Get the handled project
	 * 
	 * @return Handled project
	 */
	public ISMCProject getProject() {
		return project;
	}

	/**
	 * Register the handler
	 * 
	 * @param context Bundle context
	 */
	public void register(BundleContext context) {
		// register does nothing while a registration is held, so calling it twice never registers
		// this handler a second time.
		if (registration != null) {
			return;
		}

		// Project-scoped handlers only receive events whose ProjectId property matches this
		// project; otherwise every event on the topics is delivered.
		if (forProject) {
			registration = EventAdminUtility
					.register(context, project, topics, this);
		} else {
			registration = EventAdminUtility.register(context, topics, this);
		}
	}

	/**
	 * Unregister the handler
	 */
	public void unregister() {
		if (registration == null) {
			return;
		}

		// Clearing the field lets register be called again after unregistering.
		registration.unregister();
		registration = null;
	}
}
