package com.velrator.smc.ui.internal;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.page.IConfigurationPage;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Wraps one contribution to the client page extension point. A new page instance is created from
 * it on each request.
 */
public class ConfigurationPageDescriptor {

    /** Extension point id for client page */
    private static final String EXTENSIONPOINT_PAGE =
            "com.velrator.smc.ui.editor.client"; //$NON-NLS-1$

    /** Class attribute for client page */
    private static final String ATT_CLASS = "class"; //$NON-NLS-1$

    /**
     * Filled on first use and kept for the life of the class, so extensions registered later are
     * not picked up.
     */
    private static Collection<ConfigurationPageDescriptor> pageDescriptors;

    private IConfigurationElement configurationElement;

    /**
     * Creates the instance of this class.
     *
     * @param configurationElement
     *            the configurationElement of page.
     */
    private ConfigurationPageDescriptor(
            IConfigurationElement configurationElement) {
        this.configurationElement = configurationElement;
    }

    /**
     * Creates the pages that are supported the specified project.
     *
     * @param project
     *            the Project.
     * @return the map.<br>
     *         The key is a page id.<br>
     *         The value is a instance of IConfigurationPage.
     */
    public static Map<String, IConfigurationPage> createConfigurationPages(
            ISMCProject project) {
        if (pageDescriptors == null) {
            pageDescriptors = parsePageDescriptor();
        }

        Map<String, IConfigurationPage> pages =
                new HashMap<String, IConfigurationPage>();

        // Every call creates fresh page instances, so callers own the returned pages.
        for (ConfigurationPageDescriptor pageDescriptor : pageDescriptors) {
            IConfigurationPage page = pageDescriptor.createPage();
            // A page whose creation failed (null) or that is disabled for this project is left
            // out.
            if ((page != null) && page.isEnabled(project)) {
                // Pages with the same id overwrite one another, and the last one wins. The HashMap
                // does not keep registry order.
                pages.put(page.getPageId(), page);
            }
        }
        return pages;
    }

    /**
     * Parse the descriptor of a configuration page.
     *
     * @return the collection has ConfigurationPageDescriptor.
     */
    public static Collection<ConfigurationPageDescriptor> parsePageDescriptor() {
        Collection<ConfigurationPageDescriptor> descriptors =
                new LinkedList<ConfigurationPageDescriptor>();
        IExtensionRegistry registry = Platform.getExtensionRegistry();

        // Returns an empty array when nothing contributes to the extension point, which gives an
        // empty page map.
        IConfigurationElement configurationElements[] =
                registry.getConfigurationElementsFor(EXTENSIONPOINT_PAGE);

        for (IConfigurationElement configurationElement : configurationElements) {
            descriptors
                    .add(new ConfigurationPageDescriptor(configurationElement));
        }

        return descriptors;
    }

    /**
     * create IConfigurationPage.
     *
     * @return IConfigurationPage
     */
    private IConfigurationPage createPage() {
        try {
            // Only CoreException is caught. A contributed class that is not an IConfigurationPage
            // throws ClassCastException to the caller.
            return (IConfigurationPage) configurationElement
                    .createExecutableExtension(ATT_CLASS);
        } catch (CoreException e) {
            // Logged, and null tells the caller to skip this page.
            Activator.getDefault().logException(e);
        }
        return null;
    }
}
