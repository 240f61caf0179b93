/*
 * Wraps each contribution to the pinSetProvider extension point of the codegenerator plug-in and
 * creates its provider object only when it is first asked for. parseExtensionPoint turns every
 * configuration element found in the registry into one wrapper, keyed by the element's id
 * attribute. isSupport and getProvider share the instance cached in internalSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PinSetProviderParser {

	/**
	 * extension point name
	 */
	private static final String extensionPointName = "pinSetProvider";

	/**
	 * attribute id
	 */
	private static final String attId = "id"; //$NON-NLS-1$

	/**
	 * attribute provider
	 */
	private static final String attClass = "provider"; //$NON-NLS-1$

	/**
	 * extension point element
	 */
	private IConfigurationElement element;

	/**
	 * lazy create object
	 */
	private IPinSetProvider internalSource;

	/**
	 * Stores the element only; the provider class is not loaded here.
	 */
	public PinSetProviderParser(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * get all the extension point
	 * 
	 * @see extensionPointName
	 * @return all the extension point
	 */
	public static Map<String, PinSetProviderParser> parseExtensionPoint() {
		Map<String, PinSetProviderParser> sources = new HashMap<String, PinSetProviderParser>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint ep = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator",
				extensionPointName);

		for (IExtension extension : ep.getExtensions()) {
			for (IConfigurationElement element : extension
					.getConfigurationElements()) {
				PinSetProviderParser source = new PinSetProviderParser(element);
				// A later element with the same id overwrites the earlier entry in the map.
				sources.put(source.getId(), source);
			}
		}

		return sources;
	}

	public String getId() {
		return element.getAttribute(attId);
	}

	public boolean isSupport(ISMCProject project) {
		IPinSetProvider source = getProvider();
		return source.isSupport(project);
	}

	/**
	 * The class is read from the provider attribute, not from a class attribute as the analyzer
	 * wrapper does. A CoreException is logged and leaves the field null, so null is returned and
	 * creation is tried again on the next call.
	 */
	public IPinSetProvider getProvider() {
		if (internalSource == null) {
			try {
				internalSource = (IPinSetProvider) element
						.createExecutableExtension(attClass);

			} catch (CoreException e) {
				CGPlugin.logException(e);
			}
		}
		return internalSource;
	}

}
