// Stand-in for the host IDE's selection helper (the maker's plug-in com.velrator.common, not published): the group of a project's device, from the host's device list: the device is the one that the project's configuration file (<name>.scfg at its top) names, its group the one that the installed device list (com.velrator.smc.platform) gives it.
package com.velrator.common.selectionmanager;

import com.velrator.common.utils.DeviceNameUtils;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public final class SelectedResourceManager {

	private static final SelectedResourceManager INSTANCE = new SelectedResourceManager();

	private SelectedResourceManager() {
	}

	public static SelectedResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the group of the device the project is built for, such as RX130; null when the project names none that the
	 *         device list holds
	 */
	public String getResourceDeviceGroup(IProject project) {
		String device = DeviceNameUtils.getProjectDevice(project);
		for (IConfigurationElement category : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.velrator.smc.platform")) {
			for (IConfigurationElement platform : category.getChildren("platform")) {
				if (platform.getAttribute("id").equals(device)) {
					return platform.getAttribute("group");
				}
			}
		}
		return null;
	}
}
