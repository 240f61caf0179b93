/*
 * Chooses the tree icon for a configuration from two properties: its kind (unknown, erroneous or
 * normal) and its in-use flag, which together give six image keys. Each image is created on first
 * request and cached in an ImageRegistry under its key, so each state's image is built once and
 * then shared. The error variants draw an error overlay at the bottom-left corner of the matching
 * used or unused icon. dispose() releases every cached image.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.sms.ui.SMSUIPlugin;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;

public class TreeLabelForConfigurator implements ITreeLabelProvider {

	private static final String KEY_USED_UNKNOWN_CONFIG_ICON = "usedUnknownConfigIcon"; //$NON-NLS-1$
	private static final String KEY_USED_CONFIG_ICON = "usedConfigIcon"; //$NON-NLS-1$
	private static final String KEY_USED_ERR_CONFIG_ICON = "usedErrConfigIcon"; //$NON-NLS-1$
	private static final String KEY_UNUSED_UNKNOWN_CONFIG_ICON = "unusedUnknownConfigIcon"; //$NON-NLS-1$
	private static final String KEY_UNUSED_CONFIG_ICON = "unusedConfigIcon"; //$NON-NLS-1$
	private static final String KEY_UNUSED_ERR_CONFIG_ICON = "unusedErrConfigIcon"; //$NON-NLS-1$
	/**
	 * The registry owns the images put into it; they stay alive until dispose() is called on this
	 * provider.
	 */
	private ImageRegistry imageCache = new ImageRegistry();

	@Override
	public Image getConfigurationImageStatus(IConfiguration configuration) {
		// key for the configuration's state
		String imageKey = getImageKey(configuration);
		// get image from cache
		Image configImage = imageCache.get(imageKey);
		// A null result is not cached, so a key whose image could not be made is tried again on
		// every call.
		if (configImage == null) {
			// Creating Image on Cache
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
		// Each case maps one key to its icon path; the two error keys go through the overlay
		// builder instead of a plain descriptor.
		switch (imageKey) {
		case KEY_UNUSED_CONFIG_ICON:
			imageDescriptor = SMSUIPlugin
					.getImageDescriptor("resource/icons/Icon_UnusedConfiguration.png"); //$NON-NLS-1$
			break;
		case KEY_UNUSED_ERR_CONFIG_ICON:
			imageDescriptor = createErrConfigImageDescriptor("resource/icons/Icon_UnusedConfiguration.png"); //$NON-NLS-1$
			break;
		case KEY_USED_CONFIG_ICON:
			imageDescriptor = SMSUIPlugin
					.getImageDescriptor("resource/icons/Icon_UsedConfiguration.png"); //$NON-NLS-1$
			break;
		case KEY_USED_ERR_CONFIG_ICON:
			imageDescriptor = createErrConfigImageDescriptor("resource/icons/Icon_UsedConfiguration.png"); //$NON-NLS-1$
			break;
		case KEY_UNUSED_UNKNOWN_CONFIG_ICON:
			imageDescriptor = SMSUIPlugin
					.getImageDescriptor("resource/icons/Icon_UnusedUnknownConfig.png"); //$NON-NLS-1$
			break;
		case KEY_USED_UNKNOWN_CONFIG_ICON:
			imageDescriptor = SMSUIPlugin
					.getImageDescriptor("resource/icons/Icon_UsedUnknownConfig.png"); //$NON-NLS-1$
		// The used-unknown case has no break and falls into default, which only breaks, so the
		// descriptor it set is kept.
		default:
			break;
		}

		// createImage makes a new SWT image; the caller caches it in the registry, which later
		// disposes it.
		return (imageDescriptor != null) ? imageDescriptor.createImage() : null;
	}

	private ImageDescriptor createErrConfigImageDescriptor(String configIconPath) {
		if (configIconPath == null || configIconPath.isEmpty()) {
			return null;
		}

		ImageDescriptor usedDescriptor = SMSUIPlugin.getImageDescriptor(configIconPath);
		ImageDescriptor errDescriptor = SMSUIPlugin.getImageDescriptor("resource/icons/Icon_ErrorOverlap.png"); //$NON-NLS-1$
		// If the overlay icon cannot be found, this returns null and the error state gets no
		// image.
		return (errDescriptor != null) ? new DecorationOverlayIcon(usedDescriptor, errDescriptor,
				IDecoration.BOTTOM_LEFT) : null;
	}

	private String getImageKey(IConfiguration configuration) {
		// Kind takes precedence in the order unknown, then error, then normal, and the in-use flag
		// picks the variant within the kind. For example, an unknown configuration that is in use
		// gets usedUnknownConfigIcon, and hasError is never called for it.
		return isUnknown(configuration)
				? configuration.getInuse() ? KEY_USED_UNKNOWN_CONFIG_ICON : KEY_UNUSED_UNKNOWN_CONFIG_ICON
				: hasError(configuration)
						? configuration.getInuse() ? KEY_USED_ERR_CONFIG_ICON : KEY_UNUSED_ERR_CONFIG_ICON
						: configuration.getInuse() ? KEY_USED_CONFIG_ICON : KEY_UNUSED_CONFIG_ICON;
	}

	private boolean isUnknown(IConfiguration configuration) {
		return configuration instanceof ComponentNotSupportConfiguration;
	}

	private boolean hasError(IConfiguration configuration) {
		IConfigurationProblemChecker problemChecker = configuration
				.getAdapter(IConfigurationProblemChecker.class);
		// Either adapter may be missing; a missing checker counts as "no error" rather than
		// failing. Problems are checked first, and issues only if no problem was found.
		if (problemChecker != null && !problemChecker.getProblems().isEmpty()) {
			return true;
		}

		IConfigurationIssueChecker issueChecker = configuration
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null && issueChecker.hasError()) {
			return true;
		}

		return false;
	}

	@Override
	public void dispose() {
		// Disposes all images created through the registry; images requested after this call are
		// not managed.
		imageCache.dispose();
	}

}
