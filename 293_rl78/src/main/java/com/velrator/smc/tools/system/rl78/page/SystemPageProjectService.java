/*
 * Caches one SystemModel per project in a static HashMap and creates it lazily on the first
 * getAllocator call. The model class is chosen by reflection from the device group, and
 * UnknowSystemModel is used when the class is missing or cannot be constructed.
 * setAllocatorByProject can replace an entry, and releaseAllocator drops one so the next lookup
 * builds a fresh model.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.unknown.UnknowSystemModel;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class SystemPageProjectService {
	/**
	 * Entries are looked up by the project's equals and hashCode, and the map is shared across all
	 * callers.
	 */
	private static HashMap<ISMCProject, SystemModel> projectAllocatorMap = new HashMap<ISMCProject, SystemModel>();

	private SystemPageProjectService() {

	}

	public static SystemModel getAllocator(ISMCProject project) {
		SystemModel model = null;
		// A null project gets null rather than a model.
		if (project == null)
			return null;
		if (projectAllocatorMap.get(project) == null) {
			String device = SystemUtilityService.getDeviceGroup(project);
			// The model class is looked up by the device group, e.g. "<group>.<Group>SystemModel"
			try {
				// For group "RL78G14" this loads
				// com.velrator.smc.tools.system.rl78.page.g14.G14SystemModel, which needs a public
				// constructor taking ISMCProject.
				Class<?> clazz = Class.forName("com.velrator.smc.tools.system.rl78.page."
						+ device.replace("RL78", "").toLowerCase() + "."
						+ device.replace("RL78", "") + "SystemModel");
				try {
					model = (SystemModel) clazz.getConstructor(ISMCProject.class).newInstance(project);
				} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException | NoSuchMethodException | SecurityException e) {
					model = new UnknowSystemModel();
				}
			} catch (ClassNotFoundException e) {
				model = new UnknowSystemModel();
			}
			setAllocatorByProject(project, model);
		}
		// Every branch above leaves model non-null, so the store succeeds and this returns the
		// model just built.
		return projectAllocatorMap.get(project);

	}

	public static void setAllocatorByProject(ISMCProject project, SystemModel page) {
		if (project == null)
			return;
		// Null arguments are ignored, so the map never holds a null key or value.
		if (page == null)
			return;
		projectAllocatorMap.put(project, page);
	}

	public static void releaseAllocator(ISMCProject project) {
		// Releasing an absent project is a no-op. After removal, the next getAllocator constructs
		// a new model.
		if (projectAllocatorMap.get(project) == null)
			return;
		projectAllocatorMap.remove(project);
	}
}
