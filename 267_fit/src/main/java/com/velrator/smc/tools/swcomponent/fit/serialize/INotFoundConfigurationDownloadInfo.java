package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;

import java.net.URL;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * <p>
 * This interface provides method to create content url for download.
 * </p>
 *
 */
public interface INotFoundConfigurationDownloadInfo {

    /**
     * The extension point is found by this plugin id together with extensionPoinName. attchId
     * names the attribute that is compared with the family name.
     */
    final static String pluginId = "com.velrator.smc.tools.swcomponent.fit"; //$NON-NLS-1$

    final static String extensionPoinName = "downloadInfo"; //$NON-NLS-1$

    final static String attchId = "deviceFamily"; //$NON-NLS-1$

    /**
     * Provides the folder to save configuration file.
     *
     * @return {@link Path} of which is the folder to save configuration files.
     */
    Path getDownloadLocation();

    /**
     * refresh internal urls.
     *
     * @param deviceFamily
     *            is the deviceFamily.
     */
    void refreshConfigurations(String deviceFamily);

    /**
     * Provides the url that have not existed in the local location.
     *
     * @param configPak
     *            - {@link IFitConfiguration} the configuration pak.
     *
     * @return {@link List} of {@link URL} the configuration url that have not
     *         existed.
     */
    List<URL> getDownloadUrls(IFitConfiguration configPak);

    /**
     * Provide this interface extension.
     *
     * @param famliyName the device family to look up
     * @return the matching extension, or null if none is registered
     */
    static INotFoundConfigurationDownloadInfo getConfigurationDownloadInfo(String famliyName) {
        IExtensionPoint pt = Platform.getExtensionRegistry().getExtensionPoint(pluginId, extensionPoinName);
        IExtension[] extensions = pt.getExtensions();

        // The first element whose family matches and whose class implements this interface wins.
        for (IExtension ext : extensions) {
            IConfigurationElement[] configElements = ext.getConfigurationElements();
            try {
                for (IConfigurationElement conf : configElements) {
                    // famliyName must be non-null. An element without the attribute gives null and
                    // simply does not match.
                    if (famliyName.equals(conf.getAttribute(attchId))) {
                        // A new instance of the element's "class" attribute is created on every
                        // lookup.
                        Object obj = conf.createExecutableExtension("class"); //$NON-NLS-1$
                        if (obj instanceof INotFoundConfigurationDownloadInfo) {
                            return (INotFoundConfigurationDownloadInfo) obj;
                        }
                    }
                }
            } catch (CoreException e) {
                Activator.logException(e, "Error parsing extension interface"); //$NON-NLS-1$
            }
        }
        // Returned when no registered extension matches the family.
        return null;
    }
}
