/*
 * Supplies the icon and text for each node of a tree whose elements are categories or
 * configurations. Any other element type makes both methods throw a RuntimeException. Category
 * nodes show a plugin folder icon, cached in an image registry, unless the page service reports a
 * conflict image for that category. Unknown-source configurations are drawn by the page service's
 * UnknownSourceProvider. Other configurations are drawn by the tree label provider registered for
 * their source, after the service refreshes the parent node.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The Class SoftwareBoxLabelProvider.
 */
public class SoftwareBoxLabelProvider implements ILabelProvider 
{
	private ComponentPageService componentPageService;
	/**
	 * Caches created images keyed by the descriptor's toString(). ImageRegistry.put refuses a key
	 * already in use, so each put here follows a get that found nothing.
	 */
	private ImageRegistry imageRegistry = new ImageRegistry();
    /**
     * Replaced on each image request for a configuration of known source with the provider
     * registered for that configuration's source.
     */
    private ITreeLabelProvider treeLabelProvider;
    /**
     * The constructor.
     */
    public SoftwareBoxLabelProvider(ComponentPageService componentPageService) 
    {
        this.componentPageService = componentPageService;
 
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) 
    {
    	ImageDescriptor imagedescriptor = null;

		if (element instanceof ICategory) 
		{
			imagedescriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui",
			        "icons/fldr_obj.gif");
			
			if (imagedescriptor != null) 
			{
                // The folder image is created and cached before the conflict check, so it is in
                // the registry even when a conflict image is returned instead.
                Image image = imageRegistry.get(imagedescriptor.toString());
                if(image == null) 
                {
                    image = imagedescriptor.createImage();
                    imageRegistry.put(imagedescriptor.toString(), image);
                }
                // A non-null result from the service replaces the folder icon. The service is
                // asked a second time for the value it returns.
                if(componentPageService.refreshTreeForConflict(element)!= null)
                	{
                	 	   return componentPageService.refreshTreeForConflict(element);
                	}

            }
		
			// Reached when no conflict image exists; the folder image cached above is found and
			// returned.
			if (imagedescriptor != null) 
			{
				Image image = imageRegistry.get(imagedescriptor.toString());
				if (image == null) 
				{
					image = imagedescriptor.createImage();
					imageRegistry.put(imagedescriptor.toString(),image);
				}
				return image;
			}
			// Returned only when no descriptor was obtained for the folder icon.
			return null;
		} 
		else if (element instanceof IConfiguration) 
		{
			IConfiguration configForName = (IConfiguration) element;
			// Unknown-source configurations skip the registry lookup and the parent refresh. The
			// UnknownSourceProvider picks an in-use or unused icon and adds any error overlay.
			if(element instanceof UnknownSourceConfiguration) {
				return componentPageService.getUnknownSourceProvider().getUnknowSourceProvider(configForName);
				
			}
	        else {
			treeLabelProvider = componentPageService.geTreePrvoiderRegisteryService().getTreeLableProvider(configForName.getSource());
			// The parent node is refreshed before the configuration's own image status is
			// returned.
			componentPageService.refreshParentNode(configForName);
			return treeLabelProvider.getConfigurationImageStatus(configForName);
	        }
		}
		throw unknownElement(element);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) 
    {
        if (element instanceof ICategory) 
        {
            // A category without display text is labelled with the literal string "null" rather
            // than left blank.
            if (((ICategory) element).getDisplay() == null)
                return "null";
            return ((ICategory) element).getDisplay();
        } 
        else if (element instanceof IConfiguration) 
        {
            return ((IConfiguration) element).getName();
        }
       
        throw unknownElement(element);
    }

    
    /**
     * Unknown element.
     * @param element the element
     * @return the runtime exception
     */
    protected RuntimeException unknownElement(Object element) 
    {
        // The exception is returned, not thrown, so callers write throw unknownElement(element). A
        // null element fails here with a NullPointerException from getClass().
        return new RuntimeException("Unknown type of element in tree of type "
                + element.getClass().getName());
    }

    /*
     * (non-Javadoc) 
     * @see
     * org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface
     * .viewers.ILabelProviderListener)
     */
	public void addListener(ILabelProviderListener listener) {}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ILabelProvider#isLabelProperty(java.lang.Object
	 * , java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change forces a label update; labels change only when
		// the viewer is refreshed.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ILabelProvider#removeListener(org.eclipse.jface
	 * .viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#dispose()
	 */
	public void dispose() {
	// Releases the registry that holds the folder image and every other image cached by this
	// provider.
	imageRegistry.dispose();
	}
}
