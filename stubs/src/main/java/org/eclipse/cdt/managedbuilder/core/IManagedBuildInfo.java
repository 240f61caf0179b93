// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the build information stored for a managed project.
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {

	IManagedProject getManagedProject();

	IConfiguration getDefaultConfiguration();
}
