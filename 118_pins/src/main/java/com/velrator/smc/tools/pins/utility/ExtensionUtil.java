package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.PAPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 * The utility based on Extension.
 * This class provides the methods to create executable extensions
 * from configuration elements.
 * 
 *
 */
public class ExtensionUtil {

	private ExtensionUtil() {
	}

	/**
	 * Get executable extension of the given configure element.
	 * @param element The given configure element.
	 * @param attrName The given attribution name.
	 * @return The executable extension, or null if it could not be created.
	 */
	public static Object getExecutableExtension(IConfigurationElement element, String attrName) {
		// Stays null when creation fails; the CoreException is only logged.
		Object extensionObject = null;
		try {
			extensionObject = element.createExecutableExtension(attrName);
		} catch (CoreException e) {
			PAPlugin.logException(e);
		}
		
		return extensionObject;
	}

	/**
	 * Get executable extension of the given configure element with device family.
	 * The device family of the given element must match the given value.
	 * @param element The given configure element.
	 * @param attrName The given attribution name.
	 * @param partSeries The given device family.
	 * @return The executable extension, or null if the family does not match or it could not be created.
	 */
	public static Object getExecutableExtensionWithDeviceFamily(IConfigurationElement element, String attrName, String partSeries) {
		Object extensionObject = null;
		// The family comparison is case-sensitive. A null family, or an element without a
		// deviceFamily attribute, gives null without creating anything.
		if (partSeries != null && partSeries.equals(element.getAttribute("deviceFamily"))) {			 //$NON-NLS-1$
			try {
				extensionObject = element.createExecutableExtension(attrName);
			} catch (CoreException e) {
				PAPlugin.logException(e);
			}
			
			return extensionObject;
		}
		
		return extensionObject;
	}
}
