/*
 * Presents one project's saved model through IProjectConfiguration. Every getter fetches the
 * project's ModelInfo from ModelManager, which reloads it on that call, and returns the live map
 * from it. Module lookups go through the component configuration table, and the hierarchy view
 * wraps each configuration in a ModuleConfiguration.
 */
package com.velrator.smc.configuration.internal.qe;

import com.velrator.cdt.qe.project.config.proxy.IModuleConfiguration;
import com.velrator.cdt.qe.project.config.proxy.IProjectConfiguration;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;

public class ProjectConfiguration implements IProjectConfiguration {
	private IProject project;

	public ProjectConfiguration(IProject project) {
		this.project = project;
	}

	@Override
	public Map<String, String> getProjectInfo() {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if(modelInfo != null) {
			return modelInfo.getProjectInfoMap();
		}
		return null;
	}

	@Override
	public Map<String, String> getDeviceInfo() {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if (modelInfo != null) {
			return modelInfo.getDeviceInfoMap();
		}
		return null;
	}

	@Override
	public Map<String, Double> getClockInfo() {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if (modelInfo != null) {
			return modelInfo.getClockInfoMap();
		}
		return null;
	}

	@Override
	public Map<String, String> getAssignedPinInfo() {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if (modelInfo != null) {
			return modelInfo.getPinInfoMap();
		}
		return null;
	}

	@Override
	public Map<String, String> getComponentInfo() {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if (modelInfo != null) {
			return modelInfo.getComponentInfoMap();
		}
		return null;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public Map<String, Map<String, String>> getModuleConfiguration(String moduleId) {
		ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
		if(modelInfo != null) {
			Map<String, Map<String, Map<String, String>>> configrationInfoMap = modelInfo.getConfigurationInfoMap();
			if (configrationInfoMap.containsKey(moduleId)) {
				return configrationInfoMap.get(moduleId);
			} else {
				// No exact match: use the first component whose id starts with the requested id
				for (Map.Entry<String, Map<String, Map<String, String>>> entry : configrationInfoMap.entrySet()) {
					// When several keys share the prefix, which one is returned follows HashMap
					// iteration order; for example, a request for ab with keys abc and abd may
					// yield either.
					if(entry.getKey().startsWith(moduleId)) {
						return entry.getValue();
					}
				}
			}
		}

		// This line is reached when there is no exact key match and no key starts with the
		// requested id.
		return Collections.emptyMap();
	}

	@Override
	public Map<String, IModuleConfiguration> getModuleConfigurationHierarchies(String moduleId) {
		Map<String, Map<String, String>> moduleConfig = getModuleConfiguration(moduleId);

		return moduleConfig.entrySet().stream().collect(Collectors.toMap(
				Map.Entry::getKey, entry -> new ModuleConfiguration(entry.getKey(), moduleConfig.get(entry.getKey()))
				));
	}

}
