// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the managed build part of a project.
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedProject {

	IConfiguration[] getConfigurations();

	IProjectType getProjectType();

	IConfiguration getConfiguration(String id);
}
