/*
 * Maps platform group names to resource files that plugins declare on the pinSetInformation
 * extension point, and opens each file from the bundle that declared it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetprovider;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public class PinsetResource {
    static private final String EXTENSIONPOINT_NAME = "pinSetInformation";

    static private final String ATT_GROUP = "group";
    static private final String ATT_RESOURCE = "resource";

    /**
     * Built once, on the first getResource call, and kept for the life of the class; null means
     * the extensions have not been read yet.
     */
    static private Map<String, PinsetResource> resources = null;
    private IConfigurationElement element;

    public PinsetResource(IConfigurationElement element) {
        this.element = element;
    }

    public static PinsetResource getResource(String group) {
        parseResourceExtension();

        // Returns null for a group that no extension declares.
        return resources.get(group);
    }

    private static void parseResourceExtension() {
        if (resources != null) {
            return;
        }

        resources = new HashMap<String, PinsetResource>();

        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m", EXTENSIONPOINT_NAME).getExtensions();
        for (IExtension extension : extensions) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                PinsetResource resource = new PinsetResource(element);
                // Keyed by each element's group attribute; if two elements declare the same group,
                // the one read later replaces the earlier.
                resources.put(resource.getGroup(), resource);
            }
        }
    }

    public String getGroup() {
        return element.getAttribute(ATT_GROUP);
    }

    public InputStream getInputStream() {
        // The file is read from the contributing bundle, named by its symbolic name, at the path
        // given in its resource attribute.
        String symbolicName = this.element.getContributor().getName();
        String resoucePath = this.element.getAttribute(ATT_RESOURCE);

        return SWPlugin.getInputStream(symbolicName, resoucePath);
    }
}
