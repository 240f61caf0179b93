package com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt;

import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Provide allocator objects by project
 */
public class RTOSInterruptAllocatorService {
	
	/**
	 * Map manage objects by project
	 */
	private static Map<ISMCProject, RTOSInterruptChangedController> allocatorMap = new HashMap<ISMCProject, RTOSInterruptChangedController>();
	
	/**
	 * Holds only static state; not meant to be instantiated.
	 */
	private RTOSInterruptAllocatorService() {
	}
	
	/**
	 * Get allocator by project
	 * 
	 * @param project
	 * @return the controller of the project, or null
	 */
	public static RTOSInterruptChangedController getAllocator(ISMCProject project) {
		// A null project returns null without a lookup, as does a project with no controller set,
		// so callers must handle null.
		if(project != null) {
			return allocatorMap.get(project);
		}
		return null;
	}
	
	/**
	 * Set allocator by project
	 * 
	 * @param project
	 * @param interruptController
	 */
	public static void setAllocatorByProject(ISMCProject project, RTOSInterruptChangedController interruptController) {
		// A null project or controller is ignored, so the map never holds null keys or values; a
		// second put for the same project replaces the first controller.
		if(project != null && interruptController != null) {
			allocatorMap.put(project, interruptController);
		}
	}
	
	/**
	 * Release allocator by project
	 * 
	 * @param project
	 */
	public static void releaseAllocator(ISMCProject project) {
		if(allocatorMap.containsKey(project)) {
			allocatorMap.remove(project);
		}
	}
}
