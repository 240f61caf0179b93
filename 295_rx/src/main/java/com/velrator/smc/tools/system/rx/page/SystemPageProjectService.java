package com.velrator.smc.tools.system.rx.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.model.SystemModel;

import java.util.HashMap;

/**
 * Static per-project registry of system models. SystemTool stores its model here when it is
 * initialized and removes it when the model is disposed.
 */
public class SystemPageProjectService {
	private static HashMap<ISMCProject, SystemModel> projectAllocatorMap = new HashMap<ISMCProject, SystemModel>();

	private SystemPageProjectService() {
	}

	/**
	 * Null when the project has no System tool model.
	 */
	public static SystemModel getAllocator(ISMCProject project) {
		if (project == null) {
			return null;
		}
		return projectAllocatorMap.get(project);
	}

	/**
	 * A null project or model is ignored.
	 */
	public static void setAllocatorByProject(ISMCProject project, SystemModel model) {
		if (project == null || model == null) {
			return;
		}
		projectAllocatorMap.put(project, model);
	}

	public static void releaseAllocator(ISMCProject project) {
		projectAllocatorMap.remove(project);
	}
}
