/*
 * Loads an SWT image from a path inside the com.velrator.smc.rtos.e2studio bundle.
 */
package com.velrator.smc.rtos.e2studio.utility;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ResourceUtility {
	
	private ResourceUtility() {
	}

	public static Image getImageResource(String path){
		// The caller owns the newly created Image and must dispose it.
		ImageDescriptor imageDesc = ImageDescriptor.createFromURL(
				FileLocator.find(Platform.getBundle("com.velrator.smc.rtos.e2studio"), new Path(path), null));  //$NON-NLS-1$
		return imageDesc.createImage();

	}

}
