package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.ui.ISampleProject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtensionUtil {

	// Device Family Attribute
	private static final String DEVICE_ATTRIBUTE = "deviceFamily";

	private ExtensionUtil() {
	}

	/**
	 * @param element
	 *            : configuration element
	 * @param classAttribute
	 *            : executable extension in configuration element
	 * @return the created extension object, or null if creation failed
	 */
	public static Object getExecutableExtension(
			IConfigurationElement element, String classAttribute) {
		// Stays null when creation throws a CoreException. The exception is only logged, so
		// callers must check for null.
		Object obj = null;
		try {
			obj = element.createExecutableExtension(classAttribute);
		} catch (CoreException e) {
			Activator.logException(e);
		}
		return obj;
	}

	/**
	 * Get the sample project extension
	 * 
	 * @return
	 */
	public static ISampleProject getRegisteredSampleProjectExtension() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry
				.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.fit.sampleprojectextend");

		// Returns the first contribution whose class instantiates. A failing contribution is
		// logged and the next one is tried. Null when none is registered or all of them fail.
		for (IConfigurationElement ie : elements) {

			try {
				ISampleProject sampleExtend = (ISampleProject) ie
						.createExecutableExtension("class");
				return sampleExtend;
			} catch (CoreException e) {
				Activator.logException(e);
			}
		}
		return null;
	}

	/**
	 * @param extensionpointId
	 *            : registered extension id
	 * @param deviceId
	 *            : device family/series name
	 * @return IConfigurationElement
	 */
	public static IConfigurationElement getElementByDeviceFamily(
			String extensionpointId, String deviceId) {
		IConfigurationElement element = null;
		// Get the extension registry
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry
				.getConfigurationElementsFor(extensionpointId);
		for (int i = 0; i < elements.length; i++) {
			// Calling equalsIgnoreCase on deviceId makes an element without a deviceFamily
			// attribute simply not match, but deviceId itself must be non-null. The first match in
			// registry order is returned, or null if none matches.
			if (deviceId.equalsIgnoreCase(elements[i]
					.getAttribute(DEVICE_ATTRIBUTE))) {
				element = elements[i];
				break;
			}
		}
		return element;
	}

}
