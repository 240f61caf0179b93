package com.velrator.smc.rx.clocks.services;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;

/**
 * The Class ClockPageService that is the gateway for clock pane by project.
 */
public class ClockPageService {
	
	/** The project map that stores clock panes by projects. */
	private static HashMap<ISMCProject, ClockPage> projectPageMap = new HashMap<ISMCProject, ClockPage>();
	
	/**
	 * Instantiates a new clock page service.
	 */
	private ClockPageService() {
	}
	
	/**
	 * Returns null for a null project or for one with no registered page.
	 */
	public static ClockPage getAllocator(ISMCProject project) {
		if(project == null || projectPageMap.get(project) == null)
			return null;
		return projectPageMap.get(project);
	}
	
	/**
	 * A null project or page is ignored, so the map never holds null keys or values.
	 */
	public static void  setAllocatorByProject(ISMCProject project, ClockPage allocator) {
		if(project == null || allocator == null)
			return;
		projectPageMap.put(project, allocator);
	}
	
	/**
	 * Unknown or already released projects are a no-op.
	 */
	public static void releaseAllocator(ISMCProject project) {
		if(projectPageMap.get(project) == null)
			return;
		projectPageMap.remove(project);
	}
}
