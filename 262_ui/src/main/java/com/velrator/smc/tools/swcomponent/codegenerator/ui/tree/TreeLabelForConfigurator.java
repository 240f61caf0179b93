/*
 * Picks tree icons for configurations. A base icon is chosen by whether the configuration is one
 * of four unresolved kinds and whether it is in use, and unresolved kinds show that base icon
 * plain. Otherwise, a configuration with problems gets the workbench error-field overlay, and one
 * without problems gets an icons/error.png overlay only if its issue checker reports an issue.
 * Images live in two ImageRegistry objects, which dispose releases.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotMatchConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentUnistalledConfiguration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class TreeLabelForConfigurator implements ITreeLabelProvider{


	/**
	 * Plain base images, keyed by the descriptor's string form; the no-argument ImageRegistry
	 * needs a Display on the creating thread.
	 */
	private ImageRegistry imageCache = new ImageRegistry();
	/**
	 * Decorated images keyed by status alone: 1 and 2 mean problems, 3 and 4 mean an issue, and
	 * the odd keys are in use. Each key always meets the same base icon, since unresolved kinds
	 * return earlier, so the status is enough as a key.
	 */
	private ImageRegistry imageErrorCache = new ImageRegistry();


	/**
	 * Example: an in-use, resolved configuration whose problem checker is absent or empty, but
	 * whose issue checker has an issue, ends with key 3: the in-use allocator icon overlaid with
	 * error.png.
	 */
	public Image getConfigurationImageStatus(IConfiguration configuration) {

		if ( configuration.getInuse() ){

			ImageDescriptor descriptor = getImageDescriptor(configuration);
			// Unresolved kinds return here, before any checker is consulted.
			if ( getUnKnowImage(configuration, descriptor) != null ){
				return getUnKnowImage(configuration, descriptor);
			}
			if ( configuration.getAdapter(IConfigurationProblemChecker.class) == null
					||  configuration.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty() ){
				return getErrorImageStatus(configuration, descriptor, "3"); //$NON-NLS-1$
			}

			return getConfigurationImage(descriptor, "1"); //$NON-NLS-1$
		}else{
			ImageDescriptor descriptor = getImageDescriptor(configuration);
			if ( getUnKnowImage(configuration, descriptor) != null ){
				return getUnKnowImage(configuration, descriptor);
			}
			if ( configuration.getAdapter(IConfigurationProblemChecker.class) == null
					|| configuration.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty() ){
				return getErrorImageStatus(configuration, descriptor, "4"); //$NON-NLS-1$
			}
			return getConfigurationImage(descriptor, "2"); //$NON-NLS-1$
		}
	}

	/**
	 * Returning null tells the caller the configuration is not one of the unresolved kinds.
	 */
	private Image getUnKnowImage(IConfiguration configuration , ImageDescriptor descriptor){
	
		if ( configuration instanceof AllocatorNotSupportConfiguration
				|| configuration instanceof ComponentNotSupportConfiguration
				|| configuration instanceof ComponentUnistalledConfiguration
				|| configuration instanceof AllocatorNotMatchConfiguration){
			// The get before put is needed because ImageRegistry.put fails for a key that is
			// already present.
			Image image = imageCache.get(descriptor.toString());
			if ( image == null ){
				image = descriptor.createImage();
				imageCache.put(descriptor.toString(), image);
			}
			return image;
		}
		return null;
	}
	
	/**
	 * All four icons come from the same plugin bundle; unresolved kinds get the unknown-config
	 * icons, and others get the allocator icon when in use and the component icon when not.
	 */
	private ImageDescriptor getImageDescriptor(IConfiguration configuration){
		ImageDescriptor descriptor = null;
		if ( configuration instanceof AllocatorNotSupportConfiguration
				|| configuration instanceof ComponentNotSupportConfiguration
				|| configuration instanceof ComponentUnistalledConfiguration
				|| configuration instanceof AllocatorNotMatchConfiguration){
			if ( configuration.getInuse() ){
				descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/Icon_Inuse_UnknownConfig.png"); //$NON-NLS-1$ //$NON-NLS-2$
			}else{
				descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/Icons_Unuse_UnknownConfig.png"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}else{
			if ( configuration.getInuse() ){
				descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/Icon_CodeGeneratorAllocator.png"); //$NON-NLS-1$ //$NON-NLS-2$
			}else{
				descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/Icons_CodeGeneratorComponent.png"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		
		return descriptor;
	}

	/**
	 * Falls back to the cached plain base image when the issue checker reports nothing.
	 */
	private Image getErrorImageStatus(IConfiguration configuration, ImageDescriptor descriptor , String type){

		Image image = configurationInternalErrorImage(configuration, descriptor , type);

		if ( image == null ){
			image = imageCache.get(descriptor.toString());
			if ( image == null ){
				image = descriptor.createImage();
				imageCache.put(descriptor.toString(), image);
			}
			return image;
		}
		return image;
	}

	private Image getConfigurationImage(ImageDescriptor descriptor , String key){

		Image baseImage;
		if ( imageCache.get(descriptor.toString() ) != null ){
			baseImage = imageCache.get(descriptor.toString());
		}else{
			baseImage = descriptor.createImage();
			imageCache.put(descriptor.toString(), baseImage);
		}

		if ( imageErrorCache.get(key) != null ){
			return imageErrorCache.get(key);
		}

		// The overlay is drawn from the image data into a new image, which the registry then owns
		// and releases on dispose.
		DecorationOverlayIcon decorationOverlayIcon =
				new DecorationOverlayIcon(baseImage,
						PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR),
						IDecoration.BOTTOM_LEFT);

		imageErrorCache.put(key, DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
		return imageErrorCache.get(key);
	}

	private Image configurationInternalErrorImage(IConfiguration configuration, ImageDescriptor descriptor , String key){
		// The adapter looked up under IConfigurationIssueChecker is cast to IIssueChecker, so it
		// must implement that interface; a null adapter or no issue yields null.
		IIssueChecker issueChecker = (IIssueChecker) configuration.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null && issueChecker.hasIssue()){

			Image baseImage;
			if (imageCache.get(descriptor.toString()) != null){
				baseImage = imageCache.get(descriptor.toString());
			}else{
				baseImage = descriptor.createImage();
				imageCache.put(descriptor.toString(), baseImage);
			}

			if (imageErrorCache.get(key) != null){
				return imageErrorCache.get(key);
			}

			DecorationOverlayIcon decorationOverlayIcon =
					new DecorationOverlayIcon(baseImage,
					ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/error.png"), //$NON-NLS-1$ //$NON-NLS-2$
					IDecoration.BOTTOM_LEFT);

			imageErrorCache.put(key, DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
			return imageErrorCache.get(key);
		}
		return null;
	}
	/**
	 * Disposes every image held by both registries, decorated and plain, so the tree must not use
	 * any returned image afterwards.
	 */
	@Override
	public void dispose() {
		imageErrorCache.dispose();
		imageCache.dispose();
	}

}
