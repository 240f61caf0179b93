package com.velrator.smc.tools.interrupt.riscv.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;

import java.util.HashMap;

/**
 * InterruptAllocatorService hosts the reference to allocators and exposes the
 * interface to access the allocators per project.
 */
public class InterruptAllocatorService {

	/**
	 * One controller per project, held until releaseAllocator is called for it.
	 */
	private static HashMap<ISMCProject, InterruptController> projectAllocatorMap = new HashMap<ISMCProject, InterruptController>();

	private InterruptAllocatorService() {

	}

	/**
	 * Returns the InterruptController registered for the given ISMCProject.
	 *
	 * @param project the project.
	 * @return the controller, or null if none is registered or project is null.
	 */
	public static InterruptController getAllocator(ISMCProject project) {
		if (project != null) {
			return projectAllocatorMap.get(project);
		} else {
			return null;
		}
	}

	/**
	 * Sets the InterruptController in the map for the given ISMCProject. Null
	 * values are ignored.
	 *
	 * @param project the project.
	 * @param controller the controller.
	 */
	public static void setAllocatorByProject(ISMCProject project, InterruptController controller) {
		if (project == null || controller == null) {
			return;
		} else {
			// An existing entry for the same project is replaced.
			projectAllocatorMap.put(project, controller);
		}
	}

	/**
	 * Releases the InterruptController for the given ISMCProject and clears it
	 * from the map.
	 *
	 * @param project
	 *            project whose controller is to be cleared.
	 *
	 */
	public static void releaseAllocator(ISMCProject project) {
		// A null project or an unregistered one is a no-op, because null keys are never stored.
		if (projectAllocatorMap.containsKey(project)) {
			projectAllocatorMap.remove(project);
		}
	}

}
