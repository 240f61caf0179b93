/*
 * Maps platform group names to pin-setting resources contributed through the pinSetInformation
 * extension point of the Eclipse extension registry. The static map is built on the first
 * getResource call and reused afterwards, so registry changes made later are not picked up.
 * getInputStream opens the resource file from the contributing bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetprovider;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.RH850F1KMS1S4;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class PinsetResource {
    private static final String EXTENSIONPOINT_NAME = "pinSetInformation";
    private static final String ATT_GROUP = "group";
    private static final String ATT_RESOURCE = "resource";
    private IConfigurationElement element;
    private static Map<String, PinsetResource> resources;

    public PinsetResource(IConfigurationElement element) {
        this.element = element;
    }

    public static PinsetResource getResource(String group) {
        parseResourceExtension();
        // Returns null when no contributed element declares this group.
        return resources.get(group);
    }

    private static void parseResourceExtension() {
        if (resources != null) {
            return;
        }
        resources = new HashMap<String, PinsetResource>();
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4",
                EXTENSIONPOINT_NAME);
        for (IExtension extension : extensionPoint.getExtensions()) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                PinsetResource resource = new PinsetResource(element);
                // Elements are keyed by their group attribute, so a later element with the same
                // group replaces an earlier one.
                resources.put(resource.getGroup(), resource);
            }
        }
    }

    public String getGroup() {
        return element.getAttribute(ATT_GROUP);
    }

    public InputStream getInputStream() {
        // The contributor's name serves as the bundle name, and the resource attribute gives the
        // path within that bundle.
        String symbolicName = element.getContributor().getName();
        String resoucePath = element.getAttribute(ATT_RESOURCE);
        return RH850F1KMS1S4.getInputStream(symbolicName, resoucePath);
    }
}
