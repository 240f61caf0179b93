/*
 * Loads, at construction, one object per configuration element on the given extension point,
 * instantiated from its "class" attribute and keyed by its "sourceId" attribute. The objects are
 * kept untyped, so callers cast them, usually to WizardPageProvider subclasses, and can fetch one
 * by id or all of them.
 */
package com.velrator.smc.tools.swcomponent.ui.extension.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;

public class ReadWizardPageRegistryService extends ReadRegistryService {

	private final static String attchSId = "sourceId";
	private HashMap<String, Object> providermap = new HashMap<String, Object>();

	public ReadWizardPageRegistryService(String anExtensionPoint) {
		super(anExtensionPoint);
		// Runs after the providermap initializer, so the map is ready to fill.
		getSwExtensionProvider();
	}

	public Collection<Object> getWizardPageValues() {
		// Returns the map's live values view: its order follows HashMap hashing, not contribution
		// order, and removals through it change the map.
		return providermap.values();
	}

	public Object getWizardPageProvider(String sourceId) {
		return providermap.get(sourceId);
	}

	private void getSwExtensionProvider() {
		for (IExtension extension : getExtensions()) {
			IConfigurationElement[] configurationElement = extension.getConfigurationElements();
			// A CoreException skips the rest of the current extension's elements but keeps the
			// ones already added, and a duplicate sourceId overwrites the earlier object.
			try {
				for (IConfigurationElement iConfigurationElement : configurationElement) {
					Object extensionObject = iConfigurationElement.createExecutableExtension("class");
					providermap.put(iConfigurationElement.getAttribute(attchSId), extensionObject);
				}
			} catch (CoreException e) {

				Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
			}
		}
	}
}
