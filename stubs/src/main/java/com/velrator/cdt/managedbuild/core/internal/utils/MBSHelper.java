// Stand-in for the host IDE's managed build helper (the maker's plug-in, not published): sets build options of a configuration.
package com.velrator.cdt.managedbuild.core.internal.utils;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;

public final class MBSHelper {

	private MBSHelper() {
	}

	/**
	 * Sets the string value of the option made from the option definition with the given id in
	 * every tool of the configuration that has one.
	 */
	public static void setOptionForConfig(String optionId, String value, IConfiguration config) throws BuildException {
		for (ITool tool : config.getTools()) {
			IOption option = tool.getOptionBySuperClassId(optionId);
			if (option != null) {
				ManagedBuildManager.setOption(config, tool, tool.getOptionToSet(option, false), value);
			}
		}
	}
}
