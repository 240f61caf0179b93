package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetprovider;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * The pinset resource extension point.
 * 
 * @ingroup SWComponentF25CodeGenerator
 * 
 */
public class PinsetResource {
	
	/** The extension point name */
	private final static String EXTENSIONPOINT_NAME = "pinSetInformation";
	
	/** the group attribute */
	private final static String ATT_GROUP = "group";
	
	/** the resource attribute */
	private final static String ATT_RESOURCE = "resource";
	
	/** The resources*/
	private static Map<String, PinsetResource> resources;
	
	private IConfigurationElement element;
	
	
	
	/**
	 * Create a pinset resource extension point.
	 * 
	 * @param element
	 *           the element
	 */
	public PinsetResource(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * Get pinset resource.
	 * 
	 * @param group
	 *             the group
	 * @return pinset resource
	 */
	
	public static PinsetResource getResource(String group) {
		// Returns null when no extension declares the group.
		parseResourceExtension();
		return resources.get(group);
	}

	/**
	 * Get configuration elements with "pinSetInformation" id
	 */
	private static void parseResourceExtension() {
		// The registry is scanned only once. Extensions added later are not seen.
		if (resources != null) {
			return;
		}

		resources = new HashMap<String, PinsetResource>();

		IExtension[] extensions = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rl78", EXTENSIONPOINT_NAME).getExtensions();

		/* The extensions */
		for (IExtension extension : extensions) {
			/* The config elements */
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				PinsetResource resource = new PinsetResource(element);
				// When two elements declare the same group, the one visited later replaces the
				// earlier one.
				resources.put(resource.getGroup(), resource);
			}
		}
	}

	/**
	 * Get group
	 * 
	 * @return group
	 */
	public String getGroup() {
		return element.getAttribute(ATT_GROUP);
	}

	/**
	 * Get input stream.
	 * 
	 * @return input stream
	 */
	public InputStream getInputStream() {
		// The resource path is resolved inside the bundle that contributed the extension, not
		// inside this plugin.
		String symbolicName = element.getContributor().getName(); 
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return SWPlugin.getInputStream(symbolicName, resoucePath);
	}
}
