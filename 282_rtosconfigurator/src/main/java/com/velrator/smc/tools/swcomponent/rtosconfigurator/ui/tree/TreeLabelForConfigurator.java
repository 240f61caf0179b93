/*
 * Chooses the tree icon for each configuration. getConfigurationImageStatus picks a base icon
 * (unsupported, in use, unused, or in use with info) and stores the configuration and the base
 * name in fields. getOverlayImage then reads those fields and returns the base decorated for an
 * input error, a component error or a warning, in that priority. Every image is created once, at
 * field setup or in the constructor, and the same instances are returned on every call until
 * dispose releases them. The fields hold only the most recent call's state, so the two steps must
 * run in sequence for the same configuration.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import java.util.Collection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

/**
 * show the label and image for the configuration tree. 
 */
public class TreeLabelForConfigurator implements ITreeLabelProvider {

	/**
	 * Base icons are loaded from this plug-in's resources when the provider is built and stay
	 * owned by it until dispose.
	 */
	private Image inuseImage = ResourceManager
			.getPluginImageDescriptor(
					"com.velrator.smc.tools.swcomponent.rtosconfigurator",
					"resource/icons/RTOSComponent.png")
			.createImage();

	private Image unsupportedImage = ResourceManager
			.getPluginImageDescriptor(
					"com.velrator.smc.tools.swcomponent.rtosconfigurator",
					"resource/icons/Icons_CodeGeneratorUnsupported.png")
			.createImage();

	private Image inputErrorInuseImage;
	/**
	 * Set on each getConfigurationImageStatus call and read afterwards by isHighestVersion and
	 * getOverlayImage.
	 */
	private IConfiguration configuration;

	private Image unUseComponentImage = ResourceManager
			.getPluginImageDescriptor(
					"com.velrator.smc.tools.swcomponent.rtosconfigurator",
					"resource/icons/Icons_UnuseComponent.png")
			.createImage();
	
	private Image inUseComponentImageWithInfo = ResourceManager
			.getPluginImageDescriptor(
					"com.velrator.smc.tools.swcomponent.rtosconfigurator",
					"resource/icons/RTOSComponentWithInfo.png")
			.createImage();

	/**
	 * Nine decorated variants: each of three decorations (input error, component error, warning)
	 * placed on each of three bases (in use, unused, in use with info).
	 */
	private Image inputErrorInuseOverlayImage, errorInuseOverlayImage, warningInuseOverlayImage;
	private Image inputErrorUnuseOverlayImage, errorUnuseOverlayImage, warningUnuseOverlayImage;
	private Image inputErrorInuseOverlayImageWithInfo, errorInuseOverlayImageWithInfo, warningInuseOverlayImageWithInfo;
	/**
	 * Holds one of the three constants below; getOverlayImage uses it to choose which base the
	 * returned image is built on.
	 */
	private String currentImageName;
	private static final String INUSE_IMAGE = "inuseImage";
	private static final String UNUSE_COMPONENT_IMAGE = "unUseComponentImage";
	private static final String INUSE_COMPONENT_IMAGE_WITH_INFO = "inUseComponentImageWithInfo";


	/**
	 * Builds the nine overlay images by putting the input-error, error or warning decorator at the
	 * bottom-left of each base and rendering the result at zoom 100. Display.getCurrent() is null
	 * off the UI thread, so the provider must be constructed on it.
	 */
	public TreeLabelForConfigurator() {
		ImageDescriptor inputImageError = ResourceManager.getPluginImageDescriptor(
				"com.velrator.smc.tools.swcomponent.ui", "icons/error.png");
		ImageDescriptor error = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
				ISharedImages.IMG_DEC_FIELD_ERROR);
		ImageDescriptor warning = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
				ISharedImages.IMG_DEC_FIELD_WARNING);

		DecorationOverlayIcon inputErrorInuseIcon = new DecorationOverlayIcon(inuseImage, inputImageError,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon errorInuseIcon = new DecorationOverlayIcon(inuseImage, error,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon warningInuseIcon = new DecorationOverlayIcon(inuseImage, warning,
				IDecoration.BOTTOM_LEFT);

		DecorationOverlayIcon inputErrorUnuseIcon = new DecorationOverlayIcon(unUseComponentImage, inputImageError,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon errorUnuseIcon = new DecorationOverlayIcon(unUseComponentImage, error,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon warningUnuseIcon = new DecorationOverlayIcon(unUseComponentImage, warning,
				IDecoration.BOTTOM_LEFT);

		DecorationOverlayIcon inputErrorInuseIconWithInfo = new DecorationOverlayIcon(inUseComponentImageWithInfo, inputImageError,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon errorInuseIconWithInfo = new DecorationOverlayIcon(inUseComponentImageWithInfo, error,
				IDecoration.BOTTOM_LEFT);
		DecorationOverlayIcon warningInuseIconWithInfo = new DecorationOverlayIcon(inUseComponentImageWithInfo, warning,
				IDecoration.BOTTOM_LEFT);

		inputErrorInuseOverlayImage = new Image(Display.getCurrent(), inputErrorInuseIcon.getImageData(100));
		errorInuseOverlayImage = new Image(Display.getCurrent(), errorInuseIcon.getImageData(100));
		warningInuseOverlayImage = new Image(Display.getCurrent(), warningInuseIcon.getImageData(100));

		inputErrorUnuseOverlayImage = new Image(Display.getCurrent(), inputErrorUnuseIcon.getImageData(100));
		errorUnuseOverlayImage = new Image(Display.getCurrent(), errorUnuseIcon.getImageData(100));
		warningUnuseOverlayImage = new Image(Display.getCurrent(), warningUnuseIcon.getImageData(100));

		inputErrorInuseOverlayImageWithInfo = new Image(Display.getCurrent(), inputErrorInuseIconWithInfo.getImageData(100));
		errorInuseOverlayImageWithInfo = new Image(Display.getCurrent(), errorInuseIconWithInfo.getImageData(100));
		warningInuseOverlayImageWithInfo = new Image(Display.getCurrent(), warningInuseIconWithInfo.getImageData(100));

	}

	/**
	 * Checks in order: an unsupported configuration returns the plain unsupported icon with no
	 * decoration; an app or grid item whose MDF is not found also returns it; an excluded or
	 * disabled app or grid item uses the unused base; one with package module info or an older
	 * version uses the info base; an object item switches to the info base only when a newer
	 * version exists; anything else keeps the in-use base. The decorated result always comes from
	 * getOverlayImage.
	 */
	public Image getConfigurationImageStatus(IConfiguration rtosConfiguration) {
		configuration = rtosConfiguration;
		if (rtosConfiguration instanceof ComponentNotSupportedConfiguration) {
			return unsupportedImage;
		}

		String selectedItemType = "";
		// Reset on every call so the base chosen for the previous configuration does not carry
		// over.
		currentImageName = INUSE_IMAGE;
		if (rtosConfiguration instanceof RTOSConfiguration) {
			selectedItemType = ((RTOSConfiguration) rtosConfiguration).getAllocatable().getAllocator().getType();
		}
		if ("appConfiguration".equals(selectedItemType) || "gridConfiguration".equals(selectedItemType)) {
			RTOSConfiguration config = (RTOSConfiguration) rtosConfiguration;
			if(!((RTOSConfiguration) rtosConfiguration).isMdfFound())
			{
				return unsupportedImage;
			}

			boolean isInfo = (config.getRtosComponent() != null 
					&& config.getRtosComponent().getRTOSInfo() != null
					&& config.getRtosComponent().getRTOSInfo().getPackage() != null
					&& config.getRtosComponent().getRTOSInfo().getPackage().getModuleInfo() != null);

			// Exclusion is checked first, so an excluded component at an older version still shows
			// the unused base, not the info base.
			if (config.isExclude() || !config.isEnable()) {
				currentImageName = UNUSE_COMPONENT_IMAGE;
			} else if (isInfo == true || isHighestVersion() == false){
				currentImageName = INUSE_COMPONENT_IMAGE_WITH_INFO;
			}

			return getOverlayImage();

		} else if("object".equals(selectedItemType) || "objectconfiguration".equals(selectedItemType)) {
			//check if existed newest version
			if (!isHighestVersion())
			{
				currentImageName = INUSE_COMPONENT_IMAGE_WITH_INFO;
				return getOverlayImage();
			}
		}

		// Object items already at the newest version, and all other item types, reach here with
		// the in-use base.
		return getOverlayImage();
	}

	/**
	 * check if components use newest version
	 *
	 * @return {@code true} if newest version else {@code false}
	 */
	private boolean isHighestVersion() {
		// Returns false only for a non-AMAZONFREERTOS RTOSConfiguration whose version string
		// differs from a non-empty latest version in the model list. It returns true for other
		// configuration kinds, for AMAZONFREERTOS, when no latest version is known, and for a
		// FREERTOSLTS object item in a project holding any unsupported configuration, where the
		// comparison is skipped. The comparison is exact string equality.
		if(configuration instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) configuration;
			if(!RTOSType.AMAZONFREERTOS.equals(rtosConfiguration.getRtosType())) {
				boolean isImportLtsProject = rtosConfiguration.getRtosType().equals(RTOSType.FREERTOSLTS)
						&& rtosConfiguration.getAllocatable().getAllocator().getType().equals("object")
						&& RTOSConfigDataUtility.getAllRtosConfigurations(rtosConfiguration.getProject())
						.stream().anyMatch(ComponentNotSupportedConfiguration.class::isInstance);

				if (!isImportLtsProject) {
					Collection<RTOS> rtosList = ModelUtility.getRTOSList(rtosConfiguration.getRtosType().toString());
					String latestVersion = ModelUtility.getLatestRtosVersion(rtosList, ((RTOSConfiguration) configuration).getRtosType().toString());
					if (!latestVersion.isEmpty()) {
						return rtosConfiguration.getRtosVersion().equals(latestVersion);
					}
				}
			}
		}

		return true;

	}

	private Image getOverlayImage() {

		// Check for input validation
		IConfigurationIssueChecker iConfigurationIssueChecker = configuration
				.getAdapter(IConfigurationIssueChecker.class);
		Collection<IIssue> propertyIssueList = iConfigurationIssueChecker.getIssues();
		boolean isInputError = false;
		for (IIssue wrongInput : propertyIssueList) {
			if (wrongInput.getType().toString().startsWith("E")) {
				isInputError = true;
				break;
			}
		}

		if (isInputError) {
			if (currentImageName.equals(INUSE_IMAGE)) {
				return inputErrorInuseOverlayImage;
			} else if (currentImageName.equals(UNUSE_COMPONENT_IMAGE)) {
				return inputErrorUnuseOverlayImage;
			} else {
				return inputErrorInuseOverlayImageWithInfo;
			}
		} else {
			// Check for component spec validation
			IConfigurationProblemChecker iConfigurationProblemChecker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			Collection<IProblem> componentProblemList = iConfigurationProblemChecker.getProblems();

			boolean isComponentError = false, isComponentWarning = false;
			for (IProblem wrongInput : componentProblemList) {
				if (wrongInput.getType().getCode().startsWith("E")) {
					isComponentError = true;
					break;
				} else {
					if (wrongInput.getType().getCode().startsWith("W")) {
						isComponentWarning = true;
					}
				}
			}
			if (isComponentError) {
				if (currentImageName.equals(INUSE_IMAGE)) {
					return errorInuseOverlayImage;
				} else if (currentImageName.equals(UNUSE_COMPONENT_IMAGE)) {
					return errorUnuseOverlayImage;
				} else {
					return errorInuseOverlayImageWithInfo;
				}
			} else if (isComponentWarning) {
				if (currentImageName.equals(INUSE_IMAGE)) {
					return warningInuseOverlayImage;
				} else if (currentImageName.equals(UNUSE_COMPONENT_IMAGE)) {
					return warningUnuseOverlayImage;
				} else {
					return warningInuseOverlayImageWithInfo;
				}
			} else {
				if (currentImageName.equals(INUSE_IMAGE)) {
					return inuseImage;
				} else if (currentImageName.equals(UNUSE_COMPONENT_IMAGE)) {
					return unUseComponentImage;
				} else {
					return inUseComponentImageWithInfo;
				}
			}
		}

	}

	/**
	 * Dispose the image in the image resource.
	 */
	public void dispose() {

		// After this runs, every image that getConfigurationImageStatus returned is disposed, so
		// the tree must not draw with them.
		if (inuseImage != null) {
			inuseImage.dispose();
		}

		if (unsupportedImage != null) {
			unsupportedImage.dispose();
		}

		if (inputErrorInuseImage != null) {
			inputErrorInuseImage.dispose();
		}

		if (unUseComponentImage != null) {
			unUseComponentImage.dispose();
		}
		
		if (inUseComponentImageWithInfo != null) {
			inUseComponentImageWithInfo.dispose();
		}

		if (inputErrorInuseOverlayImage != null) {
			inputErrorInuseOverlayImage.dispose();
		}
		if (errorInuseOverlayImage != null) {
			errorInuseOverlayImage.dispose();
		}
		if (warningInuseOverlayImage != null) {
			warningInuseOverlayImage.dispose();
		}

		if (inputErrorUnuseOverlayImage != null) {
			inputErrorUnuseOverlayImage.dispose();
		}
		if (errorUnuseOverlayImage != null) {
			errorUnuseOverlayImage.dispose();
		}
		if (warningUnuseOverlayImage != null) {
			warningUnuseOverlayImage.dispose();
		}

		if (inputErrorInuseOverlayImageWithInfo != null) {
			inputErrorInuseOverlayImageWithInfo.dispose();
		}
		if (errorInuseOverlayImageWithInfo != null) {
			errorInuseOverlayImageWithInfo.dispose();
		}
		if (warningInuseOverlayImageWithInfo != null) {
			warningInuseOverlayImageWithInfo.dispose();
		}
	}
}
