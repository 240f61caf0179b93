/*
 * Picks and caches the icon shown for each configuration in the component tree. The icon depends
 * on whether the configuration is in use, whether its component is supported, and what its problem
 * and issue checkers report. Plain icons are cached in imageCache by the descriptor's string form.
 * Icons with an error overlay are cached in imageErrorCache by a status key. Both registries hold
 * every image this class creates, and dispose releases them all together.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.UIPlugin;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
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
	 * Holds undecorated icons, keyed by the descriptor's string form, so each base icon is created
	 * once.
	 */
	private  ImageRegistry imageCache=new ImageRegistry();
    /**
     * Holds overlaid icons keyed only by the status string ("1" to "4"). The first image built for
     * a status is reused for every later configuration with that status.
     */
    private  ImageRegistry imageErrorCache=new ImageRegistry();
	
	
	private static final String ERROR_ICON = "IMG_DEC_FIELD_ERROR";
	private static final String CONFIG_USED_UNKNOW = "resource/icons/Icon_UsedUnknownConfig.png";
	private static final String CONFIG_UNUSED_UNKNOW = "resource/icons/Icon_UnusedUnknownConfig.png";
	private static final String CONFIG_USED = "resource/icons/Icon_UsedConfiguration.png";
	private static final String CONFIG_UNUSED = "resource/icons/Icon_UnusedConfiguration.png";
	private static final String error="resource/icons/error.png";
	
	/**
	 * Status codes 1 and 2 mark reported problems on used and unused configurations. Codes 3 and 4
	 * mark internal issues. Each is turned into a string key for imageErrorCache.
	 */
	protected static final int USED_CONFIGURATION_ERROR=1;
	protected static final int UNUSED_CONFIGURATION_ERROR=2;
	protected static final int USED_CONFIGURATION_CODE_ERROR=3;
	protected static final int UNUSED_CONFIGURATION_CODE_ERROR=4;
	
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider#getConfigurationImageStatus(com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public Image getConfigurationImageStatus(IConfiguration configuration) {
		// The order of checks is: unsupported component, then problems, then issues, then the
		// plain icon. A configuration with both problems and issues therefore shows only the
		// problem overlay.
		ImageDescriptor descriptor;
		if (configuration.getInuse()) {
			descriptor = getImageDescriptor(configuration);
			// For unsupported components this always returns an image, so the problem and issue
			// checks below are skipped for them.
			if (getUnKnowImage(configuration, descriptor)!=null) {
				return getUnKnowImage(configuration, descriptor);
			}

			if (configuration.getAdapter(IConfigurationProblemChecker.class) != null && !configuration.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty()) {
				// Only a non-empty problem list gets the error overlay. A missing problem checker
				// falls through to the issue check.
				return getConfigurationImage(descriptor, USED_CONFIGURATION_ERROR +"");
	        	
	        } else {
	        	return getErrorImageStatus(configuration, descriptor, USED_CONFIGURATION_CODE_ERROR+"");
	        }
		} else {
			descriptor = getImageDescriptor(configuration);

			if (getUnKnowImage(configuration, descriptor)!=null) {
				return getUnKnowImage(configuration, descriptor);
			}

			if (configuration.getAdapter(IConfigurationProblemChecker.class) != null
					&& !configuration.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty()) {
				return getConfigurationImage(descriptor, UNUSED_CONFIGURATION_ERROR+"");

			} else {
				return getErrorImageStatus(configuration, descriptor, UNUSED_CONFIGURATION_CODE_ERROR+"");
			}				 
		}
	}

	
	
	@SuppressWarnings("restriction")
	private  Image getUnKnowImage(IConfiguration configuration,
			ImageDescriptor descriptor) {
		if(configuration instanceof ComponentNotSupportConfiguration){
			
			// Unsupported configurations get their undecorated icon, with no overlay even if they
			// have problems.
			Image image= imageCache.get(descriptor.toString());
			if(image==null){
				image=descriptor.createImage();
				imageCache.put(descriptor.toString(),image);	
			}
			return image;

		}
		return null;
	}

	
	/**
	 * Picks one of four icons, based on supported versus unsupported and in use versus unused, all
	 * resolved from this bundle's resources.
	 */
	private  ImageDescriptor getImageDescriptor(IConfiguration configuration) {
		ImageDescriptor descriptor;
		if (configuration instanceof ComponentNotSupportConfiguration) {
			if (configuration.getInuse()){
				descriptor = ResourceManager.getPluginImageDescriptor(UIPlugin.PLUGIN_ID,CONFIG_USED_UNKNOW);
			}
			else{
				descriptor = ResourceManager.getPluginImageDescriptor(UIPlugin.PLUGIN_ID,CONFIG_UNUSED_UNKNOW);
			}
			
		} else {
			
			if (configuration.getInuse()) {
				descriptor = ResourceManager.getPluginImageDescriptor(UIPlugin.PLUGIN_ID,CONFIG_USED);
			} else {
				descriptor = ResourceManager.getPluginImageDescriptor(UIPlugin.PLUGIN_ID,CONFIG_UNUSED);
			}
		}
		return descriptor;
	}

	@SuppressWarnings("restriction")
	private Image getErrorImageStatus(IConfiguration configuration, ImageDescriptor imageDescriptor, String status) {
		// The issue overlay is tried first. The plain cached icon is used only when there are no
		// issues or no issue checker.
		Image image=configurationInternalErrorImage(configuration,imageDescriptor, status+"");
		if(image!=null){
			return image;
		}
		image=imageCache.get(imageDescriptor.toString());
		if(image==null){
			image=imageDescriptor.createImage();
			imageCache.put(imageDescriptor.toString(),image);
		}
		return image;
	}
	
	@SuppressWarnings("restriction")
	private Image getConfigurationImage(ImageDescriptor descriptor,String status) {
		Image imageno;
		if(imageCache.get(descriptor.toString())!=null){
			imageno=imageCache.get(descriptor.toString());
		}else{
			imageno=descriptor.createImage();
			imageCache.put(descriptor.toString(),imageno);
		}

		// A cached overlay for this status is returned even when the base image just looked up is
		// a different one.
		if(imageErrorCache.get(status)!=null){
			return imageErrorCache.get(status);
		}
		
       // The workbench's shared field-error image is drawn at the bottom-left of the base icon.
       // The result is copied into a new standalone image so the registry can own and dispose it.
       DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(imageno, PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ERROR_ICON), IDecoration.BOTTOM_LEFT); 
       imageErrorCache.put(status, DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
		
		return imageErrorCache.get(status);
	}

	@SuppressWarnings("restriction")
	private  Image configurationInternalErrorImage( IConfiguration configuration,ImageDescriptor imageDescriptor,
			String status) {
		IConfigurationIssueChecker issueChecker=configuration.getAdapter(IConfigurationIssueChecker.class);
		
		// Returns null when there is no issue checker or no issues, which tells
		// getErrorImageStatus to use the plain icon.
		if(issueChecker!=null&&!issueChecker.getIssues().isEmpty()){
			Image  imageno;
			if(imageCache.get(imageDescriptor.toString())!=null){
				imageno=imageCache.get(imageDescriptor.toString());
			}else{
				imageno=imageDescriptor.createImage();
				imageCache.put(imageDescriptor.toString(),imageno);
			}
			
			if(imageErrorCache.get(status)!=null){
				return imageErrorCache.get(status);
			}
	        // Unlike the problem overlay, this uses the bundle's own error.png as the overlay.
	        DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(imageno, ResourceManager.getPluginImageDescriptor(UIPlugin.PLUGIN_ID,error), IDecoration.BOTTOM_LEFT); 
			imageErrorCache.put(status,DecorationOverlayIcon.createFromImageData(decorationOverlayIcon.getImageData()).createImage());
			return imageErrorCache.get(status);
		}
		return null;
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// Disposing the registries releases every image they hold, so any Image returned earlier
		// must not be used after this call.
		imageErrorCache.dispose();
		imageCache.dispose();
	}

}
