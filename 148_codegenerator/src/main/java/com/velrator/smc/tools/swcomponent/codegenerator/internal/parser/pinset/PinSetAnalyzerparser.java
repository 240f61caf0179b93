/*
 * Wraps each contribution to the pinSetAnalyzer extension point of the codegenerator plug-in and
 * creates its analyzer only when it is first asked for. parseExtensionPoint walks the Eclipse
 * extension registry and builds one wrapper for each configuration element, keyed by the element's
 * id attribute. isSupport and getAnalyzer then share the analyzer that is created lazily and held
 * in internalSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PinSetAnalyzerparser {

	/**
	 * extension point name
	 */
	private static final String extensionPointName = "pinSetAnalyzer";

	/**
	 * attribute id
	 */
	private static final String attId = "id"; //$NON-NLS-1$

	/**
	 * attribute class
	 */
	private static final String attClass = "class"; //$NON-NLS-1$

	/**
	 * extension point element
	 */
	private IConfigurationElement element;

	/**
	 * lazy create object
	 */
	private AbstractPinsetAnalyzer internalSource;

	/**
	 * Keeps only the element, so no contributed class is loaded until getAnalyzer is first called.
	 */
	public PinSetAnalyzerparser(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * get all the extension point
	 * 
	 * @see extensionPointName
	 * @return all the extension point
	 */
	public static Map<String, PinSetAnalyzerparser> parseExtensionPoint() {
		// The map is keyed by the id attribute, so when two elements share an id, the element
		// visited later replaces the earlier one.
		Map<String, PinSetAnalyzerparser> sources = new HashMap<String, PinSetAnalyzerparser>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint ep = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator",
				extensionPointName);

		for (IExtension extension : ep.getExtensions()) {
			for (IConfigurationElement element : extension
					.getConfigurationElements()) {
				PinSetAnalyzerparser source = new PinSetAnalyzerparser(element);
				sources.put(source.getId(), source);
			}
		}

		return sources;
	}

	public String getId() {
		return element.getAttribute(attId);
	}

	public boolean isSupport(ISMCProject project) {
		AbstractPinsetAnalyzer source = getAnalyzer();
		return source.isSupport(project);
	}

	/**
	 * createExecutableExtension instantiates the class named by the class attribute. On a
	 * CoreException the error is logged and the field stays null, so this call returns null and
	 * the next call tries again.
	 */
	public AbstractPinsetAnalyzer getAnalyzer() {
		if (internalSource == null) {
			try {
				internalSource = (AbstractPinsetAnalyzer) element
						.createExecutableExtension(attClass);

			} catch (CoreException e) {
				CGPlugin.logException(e);
			}
		}
		return internalSource;
	}
}
