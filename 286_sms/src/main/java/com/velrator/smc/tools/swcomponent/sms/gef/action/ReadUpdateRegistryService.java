/*
 * Collects the update providers contributed to the SMS update extension point through the Eclipse
 * extension registry. The class attribute of each declaration is instantiated, and the results are
 * gathered in the order the registry returns them. The class exposes only this static method and
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.sms.component.IUpdateSMSComponent;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class is to read update registry extension point.
 */
public class ReadUpdateRegistryService {

    private ReadUpdateRegistryService() {
        super();
    }

    public static List<IUpdateSMSComponent> getRegisteredExtension() {

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IConfigurationElement[] decls = registry
                .getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.sms.update"); //$NON-NLS-1$

        Vector<IUpdateSMSComponent> extensionPointClients = new Vector<IUpdateSMSComponent>();

        for (int i = 0; i < decls.length; i++) {
            try {
                // A declaration whose class cannot be created raises CoreException, which is
                // logged at INFO level and skipped. The list then holds only the providers that
                // loaded, and it is empty when none are declared.
                IUpdateSMSComponent extensionClient = (IUpdateSMSComponent) decls[i]
                        .createExecutableExtension("class"); //$NON-NLS-1$
                extensionPointClients.add(extensionClient);
            } catch (CoreException e) {
                Logger.getGlobal().log(Level.INFO, e.getMessage(), e);
            }
        }

        return extensionPointClients;
    }
}
