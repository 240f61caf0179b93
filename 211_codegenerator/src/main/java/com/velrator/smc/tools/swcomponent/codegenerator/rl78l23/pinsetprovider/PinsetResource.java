/*
 * Maps group names to pin-setting resources contributed through the "pinSetInformation" extension
 * point. The map is built from the Eclipse extension registry on the first lookup and kept in a
 * static field. Each PinsetResource wraps one configuration element and opens the file named by
 * its "resource" attribute from the contributing bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetprovider;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Pinset information resource.
 */
public class PinsetResource {
	private final static String EXTENSIONPOINT_NAME = "pinSetInformation";
	private final static String ATT_GROUP = "group";
	private final static String ATT_RESOURCE = "resource";
	
	/**
	 * Stays null until the first getResource call and is never rebuilt afterwards, so extensions
	 * registered later are not seen.
	 */
	private static Map<String, PinsetResource> resources;
	
	/**
	 * Element of extension point.
	 */
	private IConfigurationElement element;
	
	/**
	 * Constructer.
	 * @param element extension information
	 */
	public PinsetResource(IConfigurationElement element)
	{
		this.element = element;
	}
	
	/**
	 * Gets a resource by group name.
	 * @param group group name
	 * @return resource. null if it isn't found.
	 */
	public static PinsetResource getResource(String group)
	{
		// Must run before the map is read, because it creates the map on first use.
		parseResourceExtension();
		return resources.get(group);
	}
	
	private static void parseResourceExtension()
	{
		if (resources != null)
		{
			return;
		}
		
		resources = new HashMap<String, PinsetResource>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
    	IExtensionPoint point = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rl78", EXTENSIONPOINT_NAME);
    	IExtension[] extensions = point.getExtensions();
    	for (IExtension extension: extensions)
    	{
    		for (IConfigurationElement element : extension.getConfigurationElements()) {
    			PinsetResource resource = new PinsetResource(element);
    			// A later element with the same group replaces an earlier one. An element without
    			// a group attribute is stored under the null key, which HashMap allows.
    			resources.put(resource.getGroup(), resource);
    		}
    	}
	}
	
	/**
	 * Gets group name.
	 * @return group name
	 */
	public String getGroup()
	{
		return element.getAttribute(ATT_GROUP);
	}

	/**
	 * Gets InputStream of resource.
	 * @return inputStream
	 */
	public InputStream getInputStream()
	{
		// The contributor name is the contributing bundle's symbolic name, so the resource path is
		// resolved inside that bundle and not inside this one.
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return SWPlugin.getInputStream(symbolicName, resoucePath);
	}
}
