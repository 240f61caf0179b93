// Stand-in for the host IDE's QE project-configuration proxy API (not published): supplies the configuration of the projects it applies to.
package com.velrator.cdt.qe.project.config.proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IProjectConfigurationProvider {

	boolean appliesTo(IProject project);

	IProjectConfiguration getConfig(IProject project, IProgressMonitor pm);

	void addListener(IProjectConfigurationListener listener, IProject project);

	void removeListener(IProjectConfigurationListener listener, IProject project);
}
