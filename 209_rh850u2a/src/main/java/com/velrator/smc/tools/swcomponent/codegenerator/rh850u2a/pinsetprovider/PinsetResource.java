/*
 * Looks up pin set resources contributed through the pinSetInformation extension point, keyed by
 * each element's group attribute. The map is built once, on the first getResource call, and kept
 * for the life of the class. getInputStream then opens the named resource inside the contributing
 * plug-in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetprovider;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.RH850U2A;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public class PinsetResource {

	private static final String EXTENSIONPOINT_NAME = "pinSetInformation";
	private static final String ATT_GROUP = "group";
	private static final String ATT_RESOURCE = "resource";
	private static Map<String, PinsetResource> resources;

	private IConfigurationElement element;

	public PinsetResource(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * Returns null when no contribution declares the group.
	 */
	public static PinsetResource getResource(String group) {
		parseResourceExtension();
		return resources.get(group);
	}

	/**
	 * Runs only while the map is null. An element whose group repeats an earlier one replaces it,
	 * and a missing group attribute becomes a null key.
	 */
	private static void parseResourceExtension() {
		if (resources != null) {
			return;
		}
		resources = new HashMap<String, PinsetResource>();
		IExtension[] extensions = Platform
				.getExtensionRegistry()
				.getExtensionPoint(
						"com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a",
						EXTENSIONPOINT_NAME)
				.getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement element : extension
					.getConfigurationElements()) {
				PinsetResource resource = new PinsetResource(element);
				resources.put(resource.getGroup(), resource);
			}
		}
	}

	public String getGroup() {
		return element.getAttribute(ATT_GROUP);
	}

	public InputStream getInputStream() {
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return RH850U2A.getInputStream(symbolicName, resoucePath);
	}

}
