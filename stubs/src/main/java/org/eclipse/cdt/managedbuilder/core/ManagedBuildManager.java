// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): without the host IDE's build system no project carries managed build information.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.core.resources.IProject;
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

	/**
	 * @return the managed build configuration of the CDT configuration; null, since this stand-in
	 *         holds none
	 */
	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription description) {
		return null;
	}

	/**
	 * Sets the value of a boolean option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, boolean value) {
		return option;
	}

	/**
	 * Sets the value of a string or enumerated option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String value) {
		return option;
	}

	/**
	 * Sets the value of a list option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String[] value) {
		return option;
	}

	/**
	 * Writes the project's build information to disk.
	 * 
	 * @return false, since this stand-in holds no build information to write
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		return false;
	}
}
