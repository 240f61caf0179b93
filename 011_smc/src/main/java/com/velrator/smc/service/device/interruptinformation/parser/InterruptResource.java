/*
 * Maps device names to extension-contributed interrupt data and hands that data to a parser, which
 * fills an IInterruptInformationServiceEntry. The static map is built once, on the first
 * getResource call, from the interruptInformation extension point. Each InterruptResource wraps
 * one configuration element and picks its parser lazily. getInputStream opens the element's
 * resource file so the parser can read it.
 */
package com.velrator.smc.service.device.interruptinformation.parser;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.device.interruptinformation.parser.DefaultInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

@SuppressWarnings("nls")
public class InterruptResource {

	/** extension point name */
	private static final String extensionPointName = "interruptInformation";

	/** element attribute Name */
	private static final String attDevice = "device";
	private static final String attResource = "resource";
	private static final String attParser = "parser";

	private static Map<String, InterruptResource> resources;

	/**
	 * Returns null when no element declares this device.
	 */
	public static InterruptResource getResource(String device) {
		parseResourceExtension();
		return resources.get(device);
	}

	private static void parseResourceExtension() {
		// The map is built only once, so later calls reuse it and do not see extensions registered
		// after that point.
		if (resources != null) return;

		resources = new HashMap<String, InterruptResource>();

		IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc", extensionPointName).getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				InterruptResource resource = new InterruptResource(element);
				// Entries are keyed by the device attribute; if two elements name the same device,
				// the one visited last replaces the earlier one.
				resources.put(resource.getDevice(), resource);
			}
		}
	}

	private IInterruptInformationParser parser;

	private IConfigurationElement element;

	public InterruptResource(IConfigurationElement element) {
		this.element = element;
	}

	public String getDevice() {
		return element.getAttribute(attDevice);
	}

	public void parser(IInterruptInformationServiceEntry serviceEntry) {
		IInterruptInformationParser parser = getParser();
		if (parser == null) return;
		parser.parser(serviceEntry, this);
	}

	/**
	 * getParser may create a parser here only so it can be released. Dropping the cached parser
	 * afterwards makes the next parser call build a fresh instance.
	 */
	public void release(IInterruptInformationServiceEntry serviceEntry) {
		IInterruptInformationParser parser = getParser();
		if (parser == null) return;
		parser.release(serviceEntry);

		this.parser = null;
	}

	private IInterruptInformationParser getParser() {
		if (parser != null) return parser;

		// With no parser attribute, the default parser is used.
		if (element.getAttribute(attParser) == null) {
			parser = new DefaultInterruptInformationParser();
			return parser;
		}

		try {
			parser = (IInterruptInformationParser) element.createExecutableExtension(attParser);
			return parser;
		} catch (Exception e) {
			// A failed creation leaves the field null, so every later call retries creation, and
			// parser and release do nothing in the meantime.
			e.printStackTrace();
		}

		return null;
	}

	public InputStream getInputStream() {
		// The resource attribute is read as a path inside the bundle that contributed this
		// element.
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(attResource);
		return SMCPlugin.getInputStream(symbolicName, resoucePath);
	}
}
