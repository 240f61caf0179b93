/*
 * Keeps at most one configuration page per project in a static map shared by all callers.
 * setAllocatorByProject stores the page, getAllocator returns it or null, and releaseAllocator
 * removes it.
 */
package com.velrator.smc.tools.clocks.components.common;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.page.IConfigurationPage;

import java.io.IOException;
import java.util.HashMap;

public class ClockAllocatorService {
	private static HashMap<ISMCProject, IConfigurationPage> projectAllocatorMap = new HashMap<ISMCProject, IConfigurationPage>();

	/**
	 * A null project and a project with no stored page both give null.
	 */
	public static IConfigurationPage getAllocator(ISMCProject file) throws IOException {
		if (file == null) {
			return null;
		}
		if (projectAllocatorMap.get(file) != null) {

			return projectAllocatorMap.get(file);
		}
		return null;
	}

	/**
	 * A null project or null page is ignored, so an entry never holds null. A second call for the
	 * same project replaces the earlier page.
	 */
	public static void setAllocatorByProject(ISMCProject file, IConfigurationPage allocatorPage) {
		if (file == null) {
			return;
		}

		if (allocatorPage == null) {
			return;
		}
		projectAllocatorMap.put(file, allocatorPage);
	}

	public static void releaseAllocator(ISMCProject project) {
		if (projectAllocatorMap.get(project) == null) {
			return;
		} else {
			projectAllocatorMap.remove(project);
		}
	}
}
