/*
 * Looks up plug-in contributions by group name and opens the resource file each one names. The
 * first getResource call reads every configuration element of the extension point into a static
 * map keyed by its group attribute. Later calls reuse that map, so contributions registered
 * afterwards are not seen. Each PinsetResource wraps one configuration element and reads its
 * attributes on demand.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetprovider;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.RH850U2BUtility;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * The resource of pin set.
 * 
 */
public class PinsetResource
{
    /**
     * Simple name of the extension point; parseResourceExtension looks it up under a fixed
     * namespace id.
     */
    private static final String   EXTENSIONPOINT_NAME = "pinSetInformation";

    private static final String   ATT_GROUP           = "group";
    private static final String   ATT_RESOURCE        = "resource";

    /**
     * Lazily filled cache shared by all callers; null means the extension registry has not been
     * read yet.
     */
    private static Map<String, PinsetResource> resources;

    private IConfigurationElement element;

    public PinsetResource(IConfigurationElement element)
    {
        this.element = element;
    }

    /**
     * Get resource with group.
     * 
     * @param group
     *            of the pinset resource.
     * @return PinsetResource
     */

    public static PinsetResource getResource(String group)
    {
        // Builds the cache on first use; a group that no element declares yields null from the
        // map.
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

        IExtension[] extensions = Platform.getExtensionRegistry()
                .getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b", EXTENSIONPOINT_NAME)
                .getExtensions();

        for (IExtension extension : extensions)
        {
            for (IConfigurationElement element : extension.getConfigurationElements())
            {
                PinsetResource resource = new PinsetResource(element);
                // When two elements declare the same group, the one read later replaces the
                // earlier entry in the map.
                resources.put(resource.getGroup(), resource);
            }
        }
    }

    /**
     * Get group.
     * 
     * @return groupname.
     */
    public String getGroup()
    {
        return element.getAttribute(ATT_GROUP);
    }

    /**
     * Get input stream.
     * 
     * @return InputStream
     */

    public InputStream getInputStream()
    {
        // The contributor's name and the element's resource attribute are passed to the utility
        // together, so the path is paired with the plug-in that declared it.
        String symbolicName = element.getContributor().getName();
        String resoucePath = element.getAttribute(ATT_RESOURCE);
        return RH850U2BUtility.getInputStream(symbolicName, resoucePath);
    }
}
