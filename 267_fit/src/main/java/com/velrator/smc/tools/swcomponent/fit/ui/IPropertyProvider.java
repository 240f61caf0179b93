/*
 * Declares a tree content provider bound to one fit configuration, plus a static lookup for the
 * provider registered for a device. getProperytProvider scans the propertyProvider extension point
 * of the fit plug-in. It creates the class of the first element whose device attribute matches and
 * returns it if it implements this interface.
 */
package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * property provider for fit component
 *
 */
public interface IPropertyProvider extends ITreeContentProvider
{
    /**
     * Plug-in ID
     */
    public static final String pluginId = "com.velrator.smc.tools.swcomponent.fit";
    /**
     * extension point name
     */
    public static final String extensionPoinName = "propertyProvider";
    /**
     * id device in xml
     */
    public static final String attchId = "device";

    /**
     * set configuration for the provider
     * @param configuration configuration
     */
    public abstract void setConfiguration(IConfiguration configuration);

    /**
     * get property provider for device.
     *
     * @param device
     *            device
     * @return provider
     */
    public static IPropertyProvider getProperytProvider(String device)
    {

        // Returns null when no matching element yields an IPropertyProvider; device must not be
        // null, since equals is called on it.
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(pluginId, extensionPoinName);
        IExtension[] extensions = extensionPoint.getExtensions();

        for (IExtension iExtension : extensions) {

            IConfigurationElement[] configurationElement = iExtension.getConfigurationElements();

            // A CoreException is logged and ends the scan of that extension's remaining elements,
            // and the search moves on to the next extension.
            try {
                for (IConfigurationElement iConfigurationElement : configurationElement) {
                    if (device.equals(iConfigurationElement.getAttribute(attchId))) {
                        Object object = iConfigurationElement.createExecutableExtension("class");
                        if (object instanceof IPropertyProvider) {
                            return (IPropertyProvider) object;
                        }
                    }
                }
            } catch (CoreException e) {
                Activator.logException(e);
            }
        }

        return null;
    }
}
