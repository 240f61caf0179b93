// Stand-in for the host IDE's QE project-configuration proxy API (not published): the configuration of a project that has none.
package com.velrator.cdt.qe.project.config.proxy;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IProject;

public final class EmptyProjectConfiguration implements IProjectConfiguration {

	public static final EmptyProjectConfiguration INSTANCE = new EmptyProjectConfiguration();

	private EmptyProjectConfiguration() {
	}

	@Override
	public Map<String, String> getProjectInfo() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getDeviceInfo() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Double> getClockInfo() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getAssignedPinInfo() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getComponentInfo() {
		return Collections.emptyMap();
	}

	@Override
	public IProject getProject() {
		return null;
	}

	@Override
	public Map<String, Map<String, String>> getModuleConfiguration(String moduleId) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, IModuleConfiguration> getModuleConfigurationHierarchies(String moduleId) {
		return Collections.emptyMap();
	}
}
