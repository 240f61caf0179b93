package com.velrator.smc.tools.clocks.services;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.page.IConfigurationPage;

import java.util.HashMap;

/**
 * Static registry of configuration pages keyed by project. It is a plain HashMap with no
 * synchronization.
 */
public class ClockPageService {

	private ClockPageService() {
	}

	private static HashMap<ISMCProject, IConfigurationPage> projectPageMap = new HashMap<ISMCProject, IConfigurationPage>();
	/*
	 * get ClockAllocator from current project
	 */
	public static IConfigurationPage getAllocator(ISMCProject project) {

		// A null project returns null without a lookup.
		if (project == null || projectPageMap.get(project) == null) {
			return null;
		}
		return projectPageMap.get(project);
	}

	/*
	 * Save the page of a project into projectPageMap
	 */
	public static void setAllocatorByProject(ISMCProject project, IConfigurationPage page) {

		// Null arguments are ignored, so a null page never replaces a stored one.
		if (project == null || page == null)
			return;
		projectPageMap.put(project, page);
	}

	/*
	 * Delete the page of a project from projectPageMap
	 */
	public static void releaseAllocator(ISMCProject project) {

		if (projectPageMap.get(project) == null)
			return;
		projectPageMap.remove(project);
	}
}
