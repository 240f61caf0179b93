/*
 * Maps platform group names to resources declared on the pinSetInformation extension point. Each
 * entry keeps its configuration element, so the resource file can be opened from the bundle that
 * contributed it. The map is built on the first lookup and reused after that.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetprovider;

import com.velrator.smc.tools.swcomponent.SWPlugin;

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
    private IConfigurationElement element;

    public PinsetResource(IConfigurationElement element) {
        this.element = element;
    }

    private static Map<String, PinsetResource> resources;

    public static PinsetResource getResource(String group) {
        // An unknown group gives null.
        parseResourceExtension();
        return resources.get(group);
    }

    private static void parseResourceExtension() {
        // Extensions added after the first lookup are not seen, since the map is never rebuilt.
        if (resources != null) {
            return;
        }
        
        resources = new HashMap<String, PinsetResource>();
        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh", EXTENSIONPOINT_NAME).getExtensions();
        for (IExtension extension : extensions) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                PinsetResource resource = new PinsetResource(element);
                // Elements sharing a group overwrite each other, so the last one read wins.
                resources.put(resource.getGroup(), resource);
            }
        }

    }

    public String getGroup() {
        return element.getAttribute(ATT_GROUP);
    }
    
    public InputStream getInputStream() {
        // The resource path is resolved against the bundle that declared the element, not against
        // this plugin.
        String symbolicName = element.getContributor().getName();
        String resoucePath = element.getAttribute(ATT_RESOURCE);
        return SWPlugin.getInputStream(symbolicName, resoucePath);
    }

}
