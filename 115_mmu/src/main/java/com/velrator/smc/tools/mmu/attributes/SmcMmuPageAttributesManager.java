/*
 * Finds the attributes provider for a device by scanning the contributions to this plug-in's
 * attributes extension point and instantiating the first one whose device pattern fits.
 */
package com.velrator.smc.tools.mmu.attributes;

import com.velrator.smc.tools.mmu.BundleUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

public class SmcMmuPageAttributesManager {

	private static final String EXTENSION_POINT_ID = BundleUtils.PLUGIN_ID + ".attributes";
	private static final String ATTR_CLASS = "class";
	private static final String ATTR_DEVICE = "device";

	public ISmcMmuPageAttributesProvider getSmcMmuPageAttributesProvider(final String device) {
		for (final IConfigurationElement configurationElement : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				final String regex = configurationElement.getAttribute(ATTR_DEVICE);
				// The device attribute is a regular expression matched against the whole device
				// string, and the first contribution that matches and loads is returned, so
				// overlapping patterns depend on registry order.
				if (!device.matches(regex)) {
					continue;
				}
				return (ISmcMmuPageAttributesProvider) configurationElement.createExecutableExtension(ATTR_CLASS);
			} catch (final CoreException | InvalidRegistryObjectException e) {
				// A contribution that fails to load is logged and the scan moves on to the next
				// one.
				BundleUtils.logException(e);
			}
		}

		// Reached when no contribution matches or every match failed to load.
		return null;
	}
}
