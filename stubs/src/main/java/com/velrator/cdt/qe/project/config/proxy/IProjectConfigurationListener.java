// Stand-in for the host IDE's QE project-configuration proxy API (not published): listener for configuration changes of a project.
package com.velrator.cdt.qe.project.config.proxy;

public interface IProjectConfigurationListener {

	void projectConfigChanged(IProjectConfigurationEvent event);
}
