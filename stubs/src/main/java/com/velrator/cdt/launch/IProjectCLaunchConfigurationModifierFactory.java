// Stand-in for the host IDE's launch-configuration service: hands out a modifier for each C/C++ launch configuration of a project.
package com.velrator.cdt.launch;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public interface IProjectCLaunchConfigurationModifierFactory {

	List<ICLaunchConfigurationModifier> createModifiersForProject(IProject project) throws CoreException;
}
