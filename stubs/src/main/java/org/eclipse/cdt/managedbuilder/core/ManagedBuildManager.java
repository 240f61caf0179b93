// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): without the host IDE's build system no project carries managed build information.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.core.resources.IResource;

public class ManagedBuildManager {

	private ManagedBuildManager() {
	}

	/**
	 * @return the managed build information of the resource's project; null, as for any project
	 *         that is not a managed build project, since this stand-in holds none
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return null;
	}

	/**
	 * @return the CDT description of the configuration; null, since this stand-in holds none
	 */
	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration configuration) {
		return null;
	}
}
