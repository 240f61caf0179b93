/*
 * Maps device names to entries of the peripheralInformation extension point and lets a parser load
 * each device's peripheral data into an IPeripheralInformationServiceEntry. The static map of
 * resources fills on the first getResource call. After that, each PeripheralResource creates its
 * parser on first use, keeps it until release, and gives the parser the contributed file through
 * getInputStream.
 */
package com.velrator.smc.service.device.peripheralinformation.parser;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.device.peripheralinformation.parser.DefaultPeripheralInformationParser;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

@SuppressWarnings("nls")
public class PeripheralResource {

	/** extension point name */
	private static final String extensionPointName = "peripheralInformation";

	/** element attribute Name */
	private static final String attDevice = "device";
	private static final String attResource = "resource";
	private static final String attParser = "parser";

	private static Map<String, PeripheralResource> resources;

	/**
	 * Gives null for a device that no extension element declares.
	 */
	public static PeripheralResource getResource(String device) {
		parseResourceExtension();
		return resources.get(device);
	}

	private static void parseResourceExtension() {
		// The map is filled only on the first call, so elements registered later are never added.
		if (resources != null) return;

		resources = new HashMap<String, PeripheralResource>();

		IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc", extensionPointName).getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				PeripheralResource resource = new PeripheralResource(element);
				// If two elements share a device attribute, the later put replaces the earlier
				// resource.
				resources.put(resource.getDevice(), resource);
			}
		}
	}

	private IPeripheralInformationParser parser;

	private IConfigurationElement element;

	public PeripheralResource(IConfigurationElement element) {
		this.element = element;
	}

	public String getDevice() {
		return element.getAttribute(attDevice);
	}

	public void parser(IPeripheralInformationServiceEntry serviceEntry) {
		IPeripheralInformationParser parser = getParser();
		if (parser == null) return;
		parser.parser(serviceEntry, this);
	}

	/**
	 * Asking getParser first can create a parser just so it can be released. Clearing the field
	 * then forces a new parser on the next parser call.
	 */
	public void release(IPeripheralInformationServiceEntry serviceEntry) {
		IPeripheralInformationParser parser = getParser();
		if (parser == null) return;
		parser.release(serviceEntry);

		this.parser = null;
	}

	private IPeripheralInformationParser getParser() {
		if (parser != null) return parser;

		// Elements without a parser attribute fall back to the default parser.
		if (element.getAttribute(attParser) == null) {
			parser = new DefaultPeripheralInformationParser();
			return parser;
		}

		try {
			parser = (IPeripheralInformationParser) element.createExecutableExtension(attParser);
			return parser;
		} catch (Exception e) {
			// Creation failure is logged and the field stays null, so each later call tries again,
			// and parser and release skip their work until one succeeds.
			SMCPlugin.logException(e);
		}

		return null;
	}

	public InputStream getInputStream() {
		// The resource path is opened within the bundle that contributed this element.
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(attResource);
		return SMCPlugin.getInputStream(symbolicName, resoucePath);
	}
}
