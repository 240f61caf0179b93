// Stand-in for the host IDE's device name helper (the maker's plug-in com.velrator.common, not published): the host's device list names a project's device and its family and group; here the project's device is the one its configuration file (.scfg at the project's top) names, and its family the one the platform registry (com.velrator.smc.platform) gives it, in the host's names (RISC-V for ASSP_RISCV); groups are not known.
package com.velrator.common.utils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class DeviceNameUtils {

	private DeviceNameUtils() {
	}

	/**
	 * @return the device that the project's configuration file names (its platform id), or null
	 */
	public static String getProjectDevice(IProject project) {
		try {
			for (IResource member : project.members()) {
				if (member instanceof IFile file && "scfg".equals(file.getFileExtension())) {
					try (InputStream in = file.getContents()) {
						NodeList platforms = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
								.getElementsByTagName("platform");
						return platforms.getLength() > 0 ? ((Element) platforms.item(0)).getAttribute("id") : null;
					}
				}
			}
		} catch (Exception e) {
			Platform.getLog(DeviceNameUtils.class).error("Cannot read the device of " + project.getName(), e);
		}
		return null;
	}

	/**
	 * The device the project is built for, read with the host's two flags; without the host's device list both read the
	 * device that the project's configuration file names.
	 */
	public static String getProjectDevice(IProject project, boolean flag1, boolean flag2) {
		return getProjectDevice(project);
	}

	/**
	 * @return the family of the device, such as RX or RL78, or null for a device that no part registers
	 */
	public static String getDeviceFamily(String device) {
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.velrator.smc.platform")) {
			String family = getFamily(element, device);
			if (family != null) {
				return "ASSP_RISCV".equals(family) ? "RISC-V" : family;
			}
		}
		return null;
	}

	private static String getFamily(IConfigurationElement element, String device) {
		if ("platform".equals(element.getName()) && element.getAttribute("id").equals(device)) {
			return element.getAttribute("family");
		}
		for (IConfigurationElement child : element.getChildren()) {
			String family = getFamily(child, device);
			if (family != null) {
				return family;
			}
		}
		return null;
	}

	/**
	 * @return the group of the device, such as RX130; null, since no device list is at hand
	 */
	public static String getDeviceGroup(String device) {
		return null;
	}
}
