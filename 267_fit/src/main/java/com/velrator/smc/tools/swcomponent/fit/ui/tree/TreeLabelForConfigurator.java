package com.velrator.smc.tools.swcomponent.fit.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.ExtensionUtil;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * The TreeLabelForConfigurator is label provider to print label for configurator composite.
 * This class is UI support and must not be referenced by any other module.
 * </p>
 */
public class TreeLabelForConfigurator implements ITreeLabelProvider {
    /**
     * Used component image is displayed on the left side of the tree diagram.
     */
    private ImageDescriptor inuseImage;

    /**
     * Unused component image is displayed on the left side of the tree diagram.
     */
    private ImageDescriptor unuseImage;

    /**
     * Warning image for in-use component.
     */
    private DecorationOverlayIcon warningInuseIcon;

    /**
     * Warning image for unuse component.
     */
    private DecorationOverlayIcon warningUnuseIcon;

    /**
     * Error image for in-use component.
     */
    private DecorationOverlayIcon errorInuseIcon;

    /**
     * Error image for unuse component.
     */
    private DecorationOverlayIcon errorUnuseIcon;

    /**
     * Unsupported device image.
     */
    private ImageDescriptor unsupportedImage;

    /**
     * Input error image for inuse component.
     */
    private DecorationOverlayIcon inputErrorInuseIcon;

    /**
     * Configuration with sample image.
     */
    private ImageDescriptor configSampleImage;

    /**
     * Warning icon with sample.
     */
    private DecorationOverlayIcon warningSampleIcon;

    /**
     * Error icon with sample.
     */
    private DecorationOverlayIcon errorSampleIcon;

    /**
     * Input error icon with sample.
     */
    private DecorationOverlayIcon inputErrorSampleIcon;

    /**
     * Current configuration.
     */
    private IConfiguration configuration;

    /**
     * Image registry.
     */
    private ImageRegistry imageRegistry = new ImageRegistry();

    /**
     * Constructor.
     */
    public TreeLabelForConfigurator() {
        // Descriptors and overlays are built once here. Actual images are created lazily and
        // cached in the registry.
        inuseImage = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                "icons/Icon_CodeGeneratorAllocator.png"); //$NON-NLS-1$

        unuseImage = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                "icons/Icons_CodeGeneratorComponent.png"); //$NON-NLS-1$

        unsupportedImage = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                "icons/Icons_CodeGeneratorUnsupported.png"); //$NON-NLS-1$

        configSampleImage = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                "icons/ConfigWithInfo.png"); //$NON-NLS-1$

        // Warning and error decorations come from the workbench shared images; the input-error
        // mark comes from the ui plug-in.
        ImageDescriptor warning = PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor("IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$

        ImageDescriptor error = PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor("IMG_DEC_FIELD_ERROR"); //$NON-NLS-1$

        ImageDescriptor inputError = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui", //$NON-NLS-1$
                "icons/error.png"); //$NON-NLS-1$

        // Every overlay puts its decoration at the bottom-left corner of the base icon.
        warningInuseIcon = new DecorationOverlayIcon(inuseImage, warning, IDecoration.BOTTOM_LEFT);

        warningUnuseIcon = new DecorationOverlayIcon(unuseImage, warning, IDecoration.BOTTOM_LEFT);

        errorInuseIcon = new DecorationOverlayIcon(inuseImage, error, IDecoration.BOTTOM_LEFT);

        errorUnuseIcon = new DecorationOverlayIcon(unuseImage, error, IDecoration.BOTTOM_LEFT);

        inputErrorInuseIcon = new DecorationOverlayIcon(inuseImage, inputError, IDecoration.BOTTOM_LEFT);

        warningSampleIcon = new DecorationOverlayIcon(configSampleImage, warning, IDecoration.BOTTOM_LEFT);
        errorSampleIcon = new DecorationOverlayIcon(configSampleImage, error, IDecoration.BOTTOM_LEFT);
        inputErrorSampleIcon = new DecorationOverlayIcon(configSampleImage, inputError, IDecoration.BOTTOM_LEFT);
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public Image getConfigurationImageStatus(IConfiguration configuration) {
        // The helper methods read this field, so it must be set before getOverlayImage runs.
        this.configuration = configuration;

        // A missing component or an unsupported FIT component always gets the plain unsupported
        // icon, with no problem or issue decoration.
        if (configuration instanceof ComponentNotFoundConfiguration
                || (configuration instanceof FitConfiguration && !((FitConfiguration) configuration).isSupport())) {
            // The registry is keyed by the descriptor's toString, so each distinct icon is created
            // once. The registry owns these images, and callers must not dispose them.
            Image image = imageRegistry.get(unsupportedImage.toString());
            if (image == null) {
                image = unsupportedImage.createImage();
                imageRegistry.put(unsupportedImage.toString(), image);
            }
            return image;
        }
        // getOverlayImage runs separately for the lookup, the creation and the key. Each run
        // queries the problem and issue checkers again.
        Image image = imageRegistry.get(getOverlayImage().toString());
        if (image == null) {
            // The image data is taken at 100% zoom. Display.getCurrent() is non-null only on the
            // UI thread, so this must run there.
            image = new Image(Display.getCurrent(), getOverlayImage().getImageData(100));
            imageRegistry.put(getOverlayImage().toString(), image);
        }
        return image;
    }

    /**
     * Get overlay image.
     * @return ImageDescriptor
     *          Overlay Image.
     */
    private ImageDescriptor getOverlayImage() {
        // The problem checker adapter is assumed present; a null adapter throws
        // NullPointerException.
        Collection<IProblem> problems =
                (configuration
                        .getAdapter(IConfigurationProblemChecker.class)).getProblems();

        boolean error = false;
        for (IProblem problem : problems) {
            // A problem is an error when its type code starts with "E"; anything else counts as a
            // warning. One error is enough, so the loop stops there.
            if (problem.getType().getCode().startsWith("E")) { //$NON-NLS-1$
                error = true;
                break;
            }
        }
        // An unused configuration never queries issues and never gets the input-error or info
        // variants.
        if (!configuration.getInuse()) {
            return getUnusedImage(error, problems);
        }

        Collection<IIssue> issues =
                configuration.getAdapter(IConfigurationIssueChecker.class).getIssues();
        return getUsedImage(error, problems, issues);
    }

    /**
     * Get used image.
     * @param error
     *          if there is an error or not.
     * @param problems
     *          problems in the configuration.
     * @param issues
     *          input errors in the configuration.
     * @return ImageDescriptor overlay image.
     */
    private ImageDescriptor getUsedImage(boolean error, Collection<IProblem> problems, Collection<IIssue> issues) {
        // A non-FIT configuration has no samples and no newer version, so it never gets the info
        // icon.
        Collection<String> samples = new ArrayList<String>();
        boolean hasNewerVersion = false;
        if (configuration instanceof FitConfiguration) {
            FitConfiguration fitConfig = (FitConfiguration) configuration;
            samples = fitConfig.getFitComponent().getDocuments();

            String componentName = fitConfig.getFitComponent().getDisplay();
            String componentVersion = fitConfig.getFitComponent().getVersion();
            String highestVersion = ModuleRegistry.getInstance()
                    .getHighestSupportedVersion(fitConfig.getProject(), componentName, componentVersion);
            // Any difference counts, not only a higher version. For example, current "1.10" with
            // highest "1.20" gives true.
            hasNewerVersion = !highestVersion.equals(componentVersion);
        }
        // The info variant applies when a sample-project extension is registered and the component
        // has documents, or when a newer version exists.
        boolean hasInfoIcon = (ExtensionUtil.getRegisteredSampleProjectExtension() != null
                && !samples.isEmpty()) || hasNewerVersion;

        ImageDescriptor image = inuseImage;
        // Problems take priority over input issues, and input issues over the plain info icon.
        if (!problems.isEmpty()) {
            if (!hasInfoIcon) {
                image = getProblemUsedImage(error, issues);
            } else {
                image = getProblemSampleImage(error, issues);
            }
        } else if (!issues.isEmpty()) {
            if (!hasInfoIcon) {
                image = inputErrorInuseIcon;
            } else {
                image = inputErrorSampleIcon;
            }
        } else if (hasInfoIcon) {
            image = configSampleImage;
        }
        return image;
    }

    /**
     * Get problem used imaged.
     * @param error
     *          if there is an error or not.
     * @param issues
     *          issues in the configuration.
     * @return ImageDescriptor overlay image.
     */
    private ImageDescriptor getProblemUsedImage(boolean error, Collection<IIssue> issues) {
        // An error wins over an input issue, and an input issue wins over the default warning.
        ImageDescriptor image = warningInuseIcon;
        if (error) {
            image = errorInuseIcon;
        } else if (!issues.isEmpty()) {
            image = inputErrorInuseIcon;
        }
        return image;
    }

    /**
     * Get problem image with sample projects existed.
     * @param error
     *          whether has error or nor.
     * @param issues
     *          issues in the configuration.
     * @return ImageDescriptor overlay image.
     */
    private ImageDescriptor getProblemSampleImage(boolean error, Collection<IIssue> issues) {
        // This follows the same priority as getProblemUsedImage, using the info-based icons.
        ImageDescriptor image = warningSampleIcon;
        if (error) {
            image = errorSampleIcon;
        } else if (!issues.isEmpty()) {
            image = inputErrorSampleIcon;
        }
        return image;
    }

    /**
     * Get unused image.
     * @param error
     *          whether has error or not.
     * @param problems
     *          problems in the configuration.
     * @return ImageDescriptor overlay image.
     */
    private ImageDescriptor getUnusedImage(boolean error, Collection<IProblem> problems) {
        // An unused configuration shows only error, warning or the plain icon.
        if (!problems.isEmpty()) {
            if (error) {
                return errorUnuseIcon;
            }
            return warningUnuseIcon;
        }
        return unuseImage;
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public void dispose() {
        // Disposing the registry disposes every cached image, so images handed out earlier become
        // invalid.
        imageRegistry.dispose();
    }
}
