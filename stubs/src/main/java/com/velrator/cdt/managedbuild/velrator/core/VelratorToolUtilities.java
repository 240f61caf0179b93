// Stand-in for the host IDE's tool chain helper (the maker's managed build plug-in, not published): finds tools and options of a configuration; knows no tool chain version.
package com.velrator.cdt.managedbuild.velrator.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;

public final class VelratorToolUtilities {

	private VelratorToolUtilities() {
	}

	/**
	 * @return 1 when the configuration's tool chain is the given version or later; 0, since this
	 *         stand-in knows no tool chain version
	 */
	public static int compareToolchainVersionMatchOrLater(IConfiguration configuration, String version) {
		return 0;
	}

	/**
	 * @return the first tool of the configuration's tool chain that derives from the tool with the
	 *         given id, or null
	 */
	public static ITool getToolBySuperClassId(IConfiguration configuration, String superClassId) {
		ITool[] tools = configuration.getToolChain().getToolsBySuperClassId(superClassId);
		return tools.length == 0 ? null : tools[0];
	}

	/**
	 * @return the option of the tool made from the option definition with the given id, or null
	 */
	public static IOption getOptionById(ITool tool, String optionId) {
		return tool.getOptionBySuperClassId(optionId);
	}
}
