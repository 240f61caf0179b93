// Replacement for the host IDE's managed build option helper (the maker's plug-in, not published): looks build options up in a configuration's tools.
package com.velrator.cdt.managedbuild.core.utils;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;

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
}
