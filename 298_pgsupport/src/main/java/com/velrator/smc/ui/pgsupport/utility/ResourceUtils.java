/*
 * Loads an SWT image from a path inside the bundle that contains this class.
 */
package com.velrator.smc.ui.pgsupport.utility;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

public class ResourceUtils {

	/**
	 * Constructor.
	 */
	private ResourceUtils() 
	{
	}

	/**
	 * get Image from resource
	 * @param path resource path
	 * @return an image
	 */
	public static Image getImageResource(String path)
	{
		ImageDescriptor imageDesc =
			ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(ResourceUtils.class), new Path(path), null));
	
		// Each call creates a new Image that the caller must dispose; on a load failure,
		// createImage() returns a default image.
		return imageDesc.createImage();
	}
}
