// Stand-in for the host IDE's selection helper (the maker's plug-in com.velrator.common, not published): the group of a project's device, from the host's device list: the device is the one that the project's configuration file (<name>.scfg at its top) names, its group the one that the installed device list (com.velrator.smc.platform) gives it.
package com.velrator.common.selectionmanager;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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
		String device = null;
		try {
			for (IResource member : project.members()) {
				if (member.getLocation() != null && "scfg".equalsIgnoreCase(member.getFileExtension())) {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					NodeList platforms = factory.newDocumentBuilder().parse(member.getLocation().toFile())
							.getElementsByTagName("platform");
					if (platforms.getLength() > 0) {
						device = ((Element) platforms.item(0)).getAttribute("id");
						break;
					}
				}
			}
		} catch (Exception e) {
			return null;
		}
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
