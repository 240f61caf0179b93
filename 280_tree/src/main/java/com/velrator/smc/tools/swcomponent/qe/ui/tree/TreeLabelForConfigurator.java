/*
 * Chooses the tree icon for a configuration from two facts: whether it is in use, and whether it
 * is an unknown (ComponentNotSupportConfiguration) entry. It then adds an error overlay when
 * problems or issues are reported. Each base icon is created once per descriptor and kept in
 * imageCache, and decorated icons are kept in imageErrorCache under a flag string. Both registries
 * own their images, so dispose must be called once the tree no longer shows them.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.qe.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class TreeLabelForConfigurator implements ITreeLabelProvider {
	/**
	 * Holds base images keyed by the descriptor's toString, shared by every lookup path below.
	 */
	private ImageRegistry imageCache;
	/**
	 * Holds decorated images keyed by the flags "1" to "4". Unknown configurations return before
	 * any flag is used, so each flag pairs with exactly one base icon. For example, "1" is always
	 * the used-configuration icon with the field-error overlay.
	 */
	private ImageRegistry imageErrorCache;

	public TreeLabelForConfigurator() {
		imageCache = new ImageRegistry();
		imageErrorCache = new ImageRegistry();
	}

	/**
	 * Checks run in this order. An unknown configuration gets its plain icon with no overlay.
	 * Otherwise a non-empty problem list gives the workbench field-error overlay (flag "1" when in
	 * use, "2" when unused). Otherwise the issue checker chooses between the error.png overlay
	 * (flags "3" and "4") and the plain icon.
	 */
	public Image getConfigurationImageStatus(IConfiguration configuration) {
		if (configuration.getInuse()) {
			ImageDescriptor rImageDescriptor = getImageDescriptor(configuration);
			if (getUnKnowImage(configuration, rImageDescriptor) != null)
				return getUnKnowImage(configuration, rImageDescriptor);
			else if (configuration.getAdapter(IConfigurationProblemChecker.class) != null
					&& !configuration.getAdapter(IConfigurationProblemChecker.class)
							.getProblems().isEmpty()) {
				return getConfigurationImage(rImageDescriptor, "1");
			} else
				return getErrorImageStatus(configuration, rImageDescriptor, "3");
		} else {
			ImageDescriptor rImageDescriptor = getImageDescriptor(configuration);
			if (getUnKnowImage(configuration, rImageDescriptor) != null)
				return getUnKnowImage(configuration, rImageDescriptor);
			else if (configuration.getAdapter(IConfigurationProblemChecker.class) != null
					&& !configuration.getAdapter(IConfigurationProblemChecker.class)
							.getProblems().isEmpty()) {
				return getConfigurationImage(rImageDescriptor, "2");
			} else
				return getErrorImageStatus(configuration, rImageDescriptor, "4");
		}
	}

	/**
	 * Returns null for every other configuration type, which tells the caller to go on to the
	 * problem checks.
	 */
	private Image getUnKnowImage(IConfiguration configuration, ImageDescriptor rImageDescriptor) {
		if (configuration instanceof ComponentNotSupportConfiguration) {
			Image rConfigurationImage = imageCache.get(rImageDescriptor.toString());
			if (rConfigurationImage == null) {
				rConfigurationImage = rImageDescriptor.createImage();
				imageCache.put(rImageDescriptor.toString(), rConfigurationImage);
			}
			return rConfigurationImage;
		}
		return null;
	}

	private ImageDescriptor getImageDescriptor(IConfiguration configuration2) {
		if (configuration2 instanceof ComponentNotSupportConfiguration) {
			if (configuration2.getInuse())
				return ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui",
						"resource/icons/Icon_UsedUnknownConfig.png");
			else
				return ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui",
						"resource/icons/Icon_UnusedUnknownConfig.png");
		}
		if (configuration2.getInuse())
			return ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui",
					"resource/icons/Icon_UsedConfiguration.png");
		return ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui",
				"resource/icons/Icon_UnusedConfiguration.png");
	}

	/**
	 * Falls back to the plain cached base icon when configurationInternalErrorImage finds no issue
	 * and returns null.
	 */
	private Image getErrorImageStatus(IConfiguration configuration3, ImageDescriptor rImageDescriptor, String flag) {
		Image configruationError = configurationInternalErrorImage(configuration3, rImageDescriptor, flag);
		if (configruationError == null) {
			Image rConfigurationImage = imageCache.get(rImageDescriptor.toString());
			if (rConfigurationImage == null) {
				rConfigurationImage = rImageDescriptor.createImage();
				imageCache.put(rImageDescriptor.toString(), rConfigurationImage);
			}
			configruationError = rConfigurationImage;
		}
		return configruationError;
	}

	/**
	 * Builds the overlay from the cached base image, so the base is created at most once. The
	 * overlay's image data is turned into a new Image, which imageErrorCache then owns.
	 */
	private Image getConfigurationImage(ImageDescriptor rImageDescriptor, String flag) {
		Image rConfigurationImage = null;
		if (imageCache.get(rImageDescriptor.toString()) != null) {
			rConfigurationImage = imageCache.get(rImageDescriptor.toString());
		} else {
			rConfigurationImage = rImageDescriptor.createImage();
			imageCache.put(rImageDescriptor.toString(), rConfigurationImage);
		}
		if (imageErrorCache.get(flag) != null) {
			return imageErrorCache.get(flag);
		} else {
			DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(rConfigurationImage,
					PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"),
					IDecoration.BOTTOM_LEFT);
			imageErrorCache.put(flag,
					DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
			return imageErrorCache.get(flag);
		}
	}

	/**
	 * Casts the adapter to IIssueChecker to call hasIssue. A null adapter, or no issue, gives
	 * null.
	 */
	private Image configurationInternalErrorImage(IConfiguration configuration2, ImageDescriptor rImageDescriptor,
			String flag) {
		IIssueChecker checker = (IIssueChecker) configuration2.getAdapter(IConfigurationIssueChecker.class);
		if (checker != null && checker.hasIssue()) {
			Image rConfigurationImage = null;
			if (imageCache.get(rImageDescriptor.toString()) != null) {
				rConfigurationImage = imageCache.get(rImageDescriptor.toString());
			} else {
				rConfigurationImage = rImageDescriptor.createImage();
				imageCache.put(rImageDescriptor.toString(), rConfigurationImage);
			}
			if (imageErrorCache.get(flag) != null) {
				return imageErrorCache.get(flag);
			} else {
				DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(rConfigurationImage,
						ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui",
								"resource/icons/error.png"),
						IDecoration.BOTTOM_LEFT);
				imageErrorCache.put(flag,
						DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
				return imageErrorCache.get(flag);
			}
		}
		return null;
	}

	/**
	 * Disposes every image held in both registries, so images returned earlier can no longer be
	 * used.
	 */
	@Override
	public void dispose() {
		imageErrorCache.dispose();
		imageCache.dispose();
	}

}
