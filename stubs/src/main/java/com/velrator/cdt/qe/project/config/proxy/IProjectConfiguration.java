// Stand-in for the host IDE's QE project-configuration proxy API (not published): the configuration of one project.
package com.velrator.cdt.qe.project.config.proxy;

import java.util.Map;

import org.eclipse.core.resources.IProject;

public interface IProjectConfiguration {

	Map<String, String> getProjectInfo();

	Map<String, String> getDeviceInfo();

	Map<String, Double> getClockInfo();

	Map<String, String> getAssignedPinInfo();

	Map<String, String> getComponentInfo();

	IProject getProject();

	Map<String, Map<String, String>> getModuleConfiguration(String moduleId);

	Map<String, IModuleConfiguration> getModuleConfigurationHierarchies(String moduleId);
}
