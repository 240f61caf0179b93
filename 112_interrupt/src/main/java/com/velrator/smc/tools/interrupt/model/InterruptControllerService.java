package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Interrupt Controller Service.<br/>
 */
public class InterruptControllerService {

	private InterruptControllerService() {
	}

	/**
	 * There is one controller per project, keyed by the project's equals and hashCode, and shared
	 * across the whole tool.
	 */
	private static Map<ISMCProject, InterruptController> controllers = new HashMap<ISMCProject, InterruptController>();

	/**
	 * Determines Whether this service contains an entry for the specified
	 * project
	 * 
	 * @param project
	 *            Project which associated with the entry
	 * @return true if this service contains an entry for the specified project
	 *         otherwise return false
	 */
	public static boolean containsEntry(ISMCProject project) {
		return controllers.containsKey(project);
	}

	/**
	 * Get an entry which is associated with the specified smc project
	 * 
	 * @param project
	 *            Project which associated the entry
	 * @return the controller of the project, or null if none is registered
	 */
	public static InterruptController getEntry(ISMCProject project) {
		// Returns null when no controller is registered for the project.
		return controllers.get(project);
	}

	/**
	 * Register a new interrupt controller with the specified project
	 * 
	 * @param project
	 *            Project which associated the service entry
	 * @param controller
	 *            Controller to register
	 */
	public static void registerEntry(ISMCProject project, InterruptController controller) {
		// The first registration wins. To replace a controller, unregister the project first.
		if (controllers.containsKey(project))
			return;
		controllers.put(project, controller);
	}

	/**
	 * Unregister an existed interrupt controller which is associated with the
	 * specified project
	 * 
	 * @param project
	 *            Project which associated with the service entry
	 */
	public static void unregisterEntry(ISMCProject project) {
		// Unregistering a project that has no controller does nothing.
		if(!controllers.containsKey(project))
			return;
		controllers.remove(project);
	}

}
