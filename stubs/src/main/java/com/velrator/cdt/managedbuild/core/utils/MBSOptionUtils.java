// Replacement for the host IDE's managed build option helper (the maker's plug-in, not published): looks build options up in a configuration's tools.
package com.velrator.cdt.managedbuild.core.utils;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

public final class MBSOptionUtils {

	private MBSOptionUtils() {
	}

	/**
	 * @return the first option, in tool order, that derives from the option with the given id, or
	 *         null when no tool of the configuration has one
	 */
	public static IOption getOptionBySuperClassId(IConfiguration config, String superClassId) {
		for (ITool tool : config.getTools()) {
			IOption option = tool.getOptionBySuperClassId(superClassId);
			if (option != null) {
				return option;
			}
		}
		return null;
	}

	/**
	 * @return the first tool of the configuration that derives from the tool with the given id, or
	 *         null when there is none
	 */
	public static ITool getToolBySuperClassId(IConfiguration config, String superClassId) {
		ITool[] tools = config.getToolsBySuperClassId(superClassId);
		return tools.length == 0 ? null : tools[0];
	}

	/**
	 * @return the option that derives from the option with the given id in the first tool that
	 *         derives from the tool with the given id, or null when there is none
	 */
	public static IOption getOptionBySuperClassId(IConfiguration config, String toolSuperClassId,
			String optionSuperClassId) {
		ITool tool = getToolBySuperClassId(config, toolSuperClassId);
		return tool == null ? null : tool.getOptionBySuperClassId(optionSuperClassId);
	}

	/**
	 * Writes the project's managed build information to disk.
	 * 
	 * @return true when it was written
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		return ManagedBuildManager.saveBuildInfo(project, force);
	}
}
