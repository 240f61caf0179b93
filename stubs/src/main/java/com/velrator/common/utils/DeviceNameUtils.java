// Stand-in for the host IDE's device name helper (the maker's plug-in com.velrator.common, not published): the host's device list names a project's device and its family and group; without it none is known.
package com.velrator.common.utils;

import org.eclipse.core.resources.IProject;

public final class DeviceNameUtils {

	private DeviceNameUtils() {
	}

	/**
	 * @return the device the project is built for; null, since no device list is at hand
	 */
	public static String getProjectDevice(IProject project) {
		return null;
	}

	/**
	 * The device the project is built for, read with the host's two flags.
	 * 
	 * @return null, since no device list is at hand
	 */
	public static String getProjectDevice(IProject project, boolean flag1, boolean flag2) {
		return null;
	}

	/**
	 * @return the family of the device, such as RX or RL78; null, since no device list is at hand
	 */
	public static String getDeviceFamily(String device) {
		return null;
	}

	/**
	 * @return the group of the device, such as RX130; null, since no device list is at hand
	 */
	public static String getDeviceGroup(String device) {
		return null;
	}
}
