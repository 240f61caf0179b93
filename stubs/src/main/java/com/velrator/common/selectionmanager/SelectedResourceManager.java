// Stand-in for the host IDE's selection helper (the maker's plug-in com.velrator.common, not published): the host's device list names the group of a project's device; without it none is known.
package com.velrator.common.selectionmanager;

import org.eclipse.core.resources.IProject;

public final class SelectedResourceManager {

	private static final SelectedResourceManager INSTANCE = new SelectedResourceManager();

	private SelectedResourceManager() {
	}

	public static SelectedResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the group of the device the project is built for; null, since no device list is at
	 *         hand
	 */
	public String getResourceDeviceGroup(IProject project) {
		return null;
	}
}
