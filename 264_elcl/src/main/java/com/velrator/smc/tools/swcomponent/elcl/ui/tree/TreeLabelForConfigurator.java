/*
 * Supplies a configuration's tree icon by choosing one of six images. The choice depends on two
 * facts: whether the configuration is in use, and whether it is unknown (a
 * ComponentNotSupportConfiguration), has errors, or is normal. The state becomes a string key, and
 * the key is looked up in an ImageRegistry cache. On a miss the image is built from plugin icons;
 * error states are drawn as the base icon with an error overlay at the bottom left. Images stay in
 * the registry until dispose is called.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;

public class TreeLabelForConfigurator implements ITreeLabelProvider {

    private final static String KEY_USED_UNKNOWN_CONFIG_ICON               = "usedUnknownConfigIcon";
    private final static String KEY_USED_CONFIG_ICON                       = "usedConfigIcon";
    private final static String KEY_USED_ERR_CONFIG_ICON                   = "usedErrConfigIcon";
    private final static String KEY_UNUSED_UNKNOWN_CONFIG_ICON             = "unusedUnknownConfigIcon";
    private final static String KEY_UNUSED_CONFIG_ICON                     = "unusedConfigIcon";
    private final static String KEY_UNUSED_ERR_CONFIG_ICON                 = "unusedErrConfigIcon";

    /**
     * Holds every image this provider creates, so dispose releases them all together. Callers
     * should therefore not dispose the images they are returned.
     */
    private ImageRegistry       imageCache                                 = new ImageRegistry();

    public Image getConfigurationImageStatus(IConfiguration configuration) {

        String imageKey = getImageKey(configuration);

        Image configImage = imageCache.get(imageKey);

        // On a miss the image is built once and stored. A null image is not cached, so a missing
        // icon is tried again on every call.
        if (configImage == null) {
            configImage = createConfigImage(imageKey);
            if (configImage != null) {
                imageCache.put(imageKey, configImage);
            }
        }

        return configImage;
    }

    private Image createConfigImage(String imageKey) {
        if (imageKey == null) {
            return null;
        }

        ImageDescriptor imageDescriptor = null;
        // A key not matched below leaves the descriptor null, and the method then returns null.
        switch (imageKey) {
            case KEY_USED_ERR_CONFIG_ICON:
                imageDescriptor =
                        createErrConfigImageDescriptor("resource/icons/Icon_UsedConfiguration.png");
                break;
            case KEY_USED_CONFIG_ICON:
                imageDescriptor = ELCLPlugin.getImageDescriptor("resource/icons/Icon_UsedConfiguration.png");
                break;
            case KEY_USED_UNKNOWN_CONFIG_ICON:
                imageDescriptor = ELCLPlugin.getImageDescriptor("resource/icons/Icon_UsedUnknownConfig.png");
                break;
            case KEY_UNUSED_ERR_CONFIG_ICON:
                imageDescriptor =
                        createErrConfigImageDescriptor("resource/icons/Icon_UnusedConfiguration.png");
                break;
            case KEY_UNUSED_CONFIG_ICON:
                imageDescriptor = ELCLPlugin.getImageDescriptor("resource/icons/Icon_UnusedConfiguration.png");
                break;
            case KEY_UNUSED_UNKNOWN_CONFIG_ICON:
                imageDescriptor = ELCLPlugin.getImageDescriptor("resource/icons/Icon_UnusedUnknownConfig.png");
                break;
        }

        // createImage allocates a new SWT image on each call, which is why results are routed
        // through the cache.
        return imageDescriptor != null ? imageDescriptor.createImage() : null;
    }

    /**
     * Returns null for a null or empty path, or when the overlay icon can't be loaded. Otherwise
     * it returns the base icon with the error overlay at the bottom left.
     */
    private ImageDescriptor createErrConfigImageDescriptor(String configIconPath) {
        if ((configIconPath == null) || (configIconPath.isEmpty())) {
            return null;
        }

        ImageDescriptor configImageDescriptor = ELCLPlugin.getImageDescriptor(configIconPath);
        ImageDescriptor errImageDescriptor = ELCLPlugin.getImageDescriptor("resource/icons/Icon_ErrorOverlap.png");

        return errImageDescriptor != null ? new DecorationOverlayIcon(configImageDescriptor,
                errImageDescriptor,
                IDecoration.BOTTOM_LEFT) : null;
    }

    /**
     * Unknown takes precedence over error: an unsupported configuration gets an unknown icon even
     * if it has problems, and hasError is never called for it. Example: an in-use configuration
     * with problems maps to usedErrConfigIcon, and the same configuration unused maps to
     * unusedErrConfigIcon.
     */
    private String getImageKey(IConfiguration configuration) {
        return isUnknown(configuration) ? (configuration.getInuse() ? KEY_USED_UNKNOWN_CONFIG_ICON
                : KEY_UNUSED_UNKNOWN_CONFIG_ICON) : hasError(configuration) ? (configuration.getInuse() ? KEY_USED_ERR_CONFIG_ICON
                : KEY_UNUSED_ERR_CONFIG_ICON) : (configuration.getInuse() ? KEY_USED_CONFIG_ICON : KEY_UNUSED_CONFIG_ICON);
    }

    private boolean isUnknown(IConfiguration configuration) {
        return (configuration instanceof ComponentNotSupportConfiguration);
    }

    /**
     * Either checker can mark an error. A non-empty problem list is checked first, then the issue
     * checker's hasError. A configuration that adapts to neither checker counts as error-free.
     */
    private boolean hasError(IConfiguration configuration) {
        IConfigurationProblemChecker problemChecker =
                configuration.getAdapter(IConfigurationProblemChecker.class);
        if ((problemChecker != null) && (!problemChecker.getProblems().isEmpty())) {
            return true;
        }
        IConfigurationIssueChecker issueChecker =
                configuration.getAdapter(IConfigurationIssueChecker.class);
        if ((issueChecker != null) && (issueChecker.hasError())) {
            return true;
        }

        return false;
    }

    public void dispose() {
        imageCache.dispose(); // disposes all cached images
    }
}
