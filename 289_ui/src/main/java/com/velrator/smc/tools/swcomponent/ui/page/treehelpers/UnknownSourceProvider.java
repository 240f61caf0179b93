/*
 * Chooses the tree icon for configurations of unknown source and marks their ancestor tree items
 * when something is wrong. The base icon depends on whether the configuration is in use. A
 * non-empty problem list adds the workbench field-error overlay; otherwise a non-empty issue list
 * adds the plugin error.png overlay, and a configuration with neither gets the plain icon.
 * Overlaid images are cached under fixed keys: "1" and "2" for problems on in-use and unused
 * configurations, "3" and "4" for issues. Each key is built once and reused for every
 * configuration. Ancestor items are decorated through the project's tree viewer and a separate
 * cache.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class UnknownSourceProvider {

	/**
	 * Plain base icons keyed by the descriptor's toString().
	 */
	private ImageRegistry imageCache = new ImageRegistry();
	/**
	 * Overlaid configuration icons keyed by the fixed name, not by descriptor. The first image
	 * built for a key is returned for every later configuration that uses that key.
	 */
	private ImageRegistry imageErrorCache = new ImageRegistry();
	/**
	 * Decorated ancestor images keyed by the same names. The entry under "1" also decides which
	 * ancestors may be redecorated.
	 */
	private ImageRegistry imageerrorparent=new ImageRegistry();
	
	public Image getUnknowSourceProvider(IConfiguration configForName) {
		
		if (configForName.getInuse()) {
			ImageDescriptor unknownsourceimage = ResourceManager
					.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui", "icons/Icon_Inuse_UnknownConfig.png");
			// Problems take precedence over issues: when the problem list is non-empty, the issue
			// checker is never consulted.
			if(configForName.getAdapter(IConfigurationProblemChecker.class)!= null && !configForName.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty())
				{
				// Ancestors are decorated under key "1" for in-use and unused configurations
				// alike, so both problem cases share one parent image.
				errorConfigurationParentImage(configForName, PlatformUI.getWorkbench()
						.getSharedImages().getImageDescriptor(
								ISharedImages.IMG_DEC_FIELD_ERROR), "1");
								return getConfigurationImage(unknownsourceimage, "1");
				}
				else
				{
										// With no problems, issues decide between an overlaid
										// image under key "3" and the plain in-use icon. The
										// unused branch below does the same with key "4".
										return getErrorImageStatus(configForName, unknownsourceimage, "3");
				}
		}
		
			ImageDescriptor unknownsourceimage = ResourceManager
					.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui", "icons/Icons_Unuse_UnknownConfig.png");
			
			if(configForName.getAdapter(IConfigurationProblemChecker.class)!= null && !configForName.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty() )
			{
				errorConfigurationParentImage(configForName, PlatformUI.getWorkbench()
						.getSharedImages().getImageDescriptor(
								ISharedImages.IMG_DEC_FIELD_ERROR), "1");
								return getConfigurationImage(unknownsourceimage, "2");
			}
			else
			{
								return getErrorImageStatus(configForName, unknownsourceimage, "4");
			} 

		
	}
	private Image getErrorImageStatus(IConfiguration configForName,ImageDescriptor configurationimage,String name){
	
		Image image=null;
		
		// A null result means the configuration has no issues, so the plain base icon is looked up
		// or created instead.
		image=configurationInternalErrorImage(configForName, configurationimage, name);
		if( image == null )
	    {
			image = imageCache.get(configurationimage.toString()) ;
						  if (image == null) { 
								image = configurationimage.createImage();
				                imageCache.put(configurationimage.toString(),image);
			              }
	    }   
		return image;
	  }
	
	private Image getConfigurationImage(ImageDescriptor configurationimage,String name)
	{
		// The base icon is looked up or created and cached. It is used as the overlay's input only
		// when the key has no cached overlay yet.
		Image image = imageCache.get(configurationimage.toString()) ;
		 if (image != null) 
              { 
		    image = imageCache.get(configurationimage.toString()); 
               }
         else
               { 
		image = configurationimage.createImage();
		imageCache.put(configurationimage.toString(),image);
		      }
		
		 // Once a key holds an overlay it is returned without regard to the base image passed in.
		 // For example, "1" always comes from the in-use icon.
		 Image errorImage = imageErrorCache.get(name);
		  if (errorImage != null) 
		         { 
		    		 return errorImage; 
		    	} 
		  else 
		    	{ 
		    		 DecorationOverlayIcon dio = new DecorationOverlayIcon(image,
		    	    		  PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR),
		    	    		  IDecoration.BOTTOM_LEFT);
		    	    // The overlay is flattened to ImageData and turned into a standalone Image, so
		    	    // the registry stores a concrete image.
		    	    imageErrorCache.put(name, DecorationOverlayIcon.createFromImageData(dio.getImageData()).createImage());
		    	    errorImage = imageErrorCache.get(name);
		    	    return errorImage;
        		}

		  
		
		
	   }
	
private Image configurationInternalErrorImage(IConfiguration configForName,
			ImageDescriptor configurationimage, String name) {
		
		Image configurationimg=null;
		 
		// Only a non-empty issue list produces an image. Otherwise null is returned and the caller
		// falls back to the plain icon.
		if(configForName.getAdapter(IConfigurationIssueChecker.class)!= null && !configForName.getAdapter(IConfigurationIssueChecker.class).getIssues().isEmpty() )
		{
			ImageDescriptor error = ResourceManager.getPluginImageDescriptor(
					"com.velrator.smc.tools.swcomponent.ui", "icons/error.png");
			// Ancestors are decorated with error.png under the same key as the configuration's own
			// overlay.
			errorConfigurationParentImage(configForName, error, name);
			configurationimg = imageCache.get(configurationimage.toString()) ;		  
		       if (configurationimg != null) 
		              { 
			    configurationimg = imageCache.get(configurationimage.toString()); 
		               }
		         else
		               { 
			configurationimg = configurationimage.createImage();
			imageCache.put(configurationimage.toString(),configurationimg);
			      }
			
			 Image errorImage = imageErrorCache.get(name);
			  if (errorImage != null) 
			         { 
			    		 return errorImage; 
			    	} 
			  else 
			    	{ 
			    		 DecorationOverlayIcon dio = new DecorationOverlayIcon(configurationimg,
			    				 error,
			    	    		  IDecoration.BOTTOM_LEFT);
			    	    imageErrorCache.put(name, DecorationOverlayIcon.createFromImageData(dio.getImageData()).createImage());
			    	    errorImage = imageErrorCache.get(name);
			    	    return errorImage;
	        		}
			
		}
		return null;
	}
private void errorConfigurationParentImage(IConfiguration configForName, ImageDescriptor configurationimage, String name) {
		
		// Nothing is decorated when the project has no tree viewer or the configuration has no
		// tree item.
		ProvideTreeViewerService viewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
		TreeViewer treeViewer = viewerService.getTreeViewer(configForName.getProject());
		if(treeViewer == null)
			return;
		
		 // testFindItem returns the widget item showing this element, or null when none has been
		 // created for it.
		 TreeItem item = (TreeItem)treeViewer.testFindItem(configForName);
		    if (item == null)
				 return;
				 TreeItem tempitem = item.getParentItem();
				 
				 // decorate every ancestor item that has an image
				 while(tempitem!= null && tempitem.getImage() != null){
					// An ancestor receives the cached image only when key "1" exists and it is not
					// already showing the "1" image, so an issue decoration never replaces a
					// problem decoration. For example, with name "3" and "1" never built, the "3"
					// image is cached but no ancestor changes.
					if(imageerrorparent.get(name) != null)
					 {
							  if((imageerrorparent.get("1") != null ) && !(tempitem.getImage().equals(imageerrorparent.get("1"))))
								tempitem.setImage(imageerrorparent.get(name));
							  
					 }
					 else
					 {
						// The overlay is built from the first ancestor reached, and that single
						// cached image is then used for every ancestor under this key.
						DecorationOverlayIcon dio = new DecorationOverlayIcon(tempitem.getImage(),
				    	    		  configurationimage,
				    	    		  IDecoration.BOTTOM_LEFT);
						imageerrorparent.put(name, DecorationOverlayIcon.createFromImageData(dio.getImageData()).createImage());
						
						if((imageerrorparent.get("1") != null) && !(tempitem.getImage().equals(imageerrorparent.get("1"))))
						{
						tempitem.setImage(imageerrorparent.get(name));
						}
					}
					// Moves up one level; the root item's null parent ends the walk.
					tempitem = tempitem.getParentItem();
		  }
		
	}

	/**
	 * Releases the images held in all three registries.
	 */
	public void dispose() {
		imageCache.dispose();
		imageErrorCache.dispose();
		imageerrorparent.dispose();
		
	}
}
