/*
 * Holds the plugin-relative paths of the icons and turns a path into an SWT Image. Each getImage
 * call creates a new Image, so the caller owns it and must dispose it.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class PropertyUIImageShare {
	public static final String PROPERTY_ICON_PATH = "icons/macrodef.png";
	public static final String CONFIG_ICON_PATH = "icons/configuration.png";
	public static final String MODULE_ICON_PATH = "icons/modules.png";
	public static final String CHANNEL_ICON_PATH = "icons/channel.png";
	public static final String PIN_ICON_PATH = "icons/pin.png";
	public static final String UNCHECKED_ICON_PATH = "icons/unchecked.png";
	public static final String CHECKED_ICON_PATH = "icons/checked.png";
	public static final String UNCHECKED_DISABLE_ICON_PATH = "icons/unchecked_disabled.png";
	public static final String CHECKED_DISABLE_ICON_PATH = "icons/checked_disabled.png";
	public static final String ERROR_ICON_PATH = "icons/error.png";
	public static final String PACKAGE_ICON_PATH = "icons/package_obj.png"; 
	
	public static Image getImage(String resourceName){
		// PropertyUIPlugin.getEntry resolves the relative path inside the plugin to the URL that
		// the descriptor reads.
		Image image = ImageDescriptor.createFromURL(PropertyUIPlugin.getEntry(resourceName)).createImage();
		return image;
	}

}
