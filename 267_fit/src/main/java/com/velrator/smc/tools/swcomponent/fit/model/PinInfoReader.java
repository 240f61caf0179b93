/*
 * Looks up the redirect pins of a named pin in a device's MPC pin database. The constructor maps
 * the device group to a device plug-in ID, resolves MpcInfo.xml in that plug-in's
 * resources/PinInformation folder and parses it into xmlpindoc, which findRelevantPins then
 * queries. When the group is null or the file is missing, xmlpindoc stays null and every lookup
 * returns an empty list.
 */
package com.velrator.smc.tools.swcomponent.fit.model;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Pin information reading operations.
 */
public class PinInfoReader {
	private static final String ATTRIBUTE_REDIRECT = "portPin";
	private static final String PLUGIN_ID_SOURCE = "com.velrator.smc.device.";
	private Document xmlpindoc;

	/**
	 * Construction and initialization process.
	 */
	public PinInfoReader(String deviceGroup) {
		if (deviceGroup == null) {
			return;
		}
		String mcuGroup = deviceGroup;
		// Some groups use another group's plug-in, so their names are replaced first; e.g. RX65N
		// becomes RX651, giving com.velrator.smc.device.rx651.
		mcuGroup = "RX65N".equals(mcuGroup) ? "RX651" : mcuGroup;
		mcuGroup = "RX230".equals(mcuGroup) ? "RX231" : mcuGroup;
		mcuGroup = "RX23E-A".equals(mcuGroup) ? "RX23EA" : mcuGroup;
		mcuGroup = "RX23E-B".equals(mcuGroup) ? "RX23EB" : mcuGroup;
		mcuGroup = "RX260".equals(mcuGroup) ? "RX261" : mcuGroup;
		mcuGroup = "R9A02G021".equals(mcuGroup) ? "riscvtokyo5" : mcuGroup;
		String entry = "resources/PinInformation";
		String bundlepath = PLUGIN_ID_SOURCE
				+ mcuGroup.toLowerCase(Locale.ENGLISH); // plug-in ID
		String file = getDatabaseLocation(bundlepath, entry, "MpcInfo.xml");
		initializePinDatabase(file);

	}

	/**
	 * Make pin database
	 */
	private void initializePinDatabase(String filename) {
		try {
			File file = new File(filename);
			// A missing file, including the empty path returned when the plug-in or folder isn't
			// found, leaves the database null with only a debug note.
			if (!file.exists()) {
				xmlpindoc = null;
				SmcDebug.printf(
						String.format("No MPC database file found: %s%n",
								filename));
				return;
			}

			DocumentBuilder db = XmlProcessorFactory
					.createDocumentBuilderIgnoringDOCTYPE();
			xmlpindoc = db.parse(file);
			xmlpindoc.getDocumentElement().normalize();
		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Get file path of a data file in a folder of plug-in.
	 *
	 * @param String
	 *            bundlePath
	 * @param String
	 *            entry is data folder
	 * @param String
	 *            dataFile is data file name
	 * @return String value
	 */
	private String getDatabaseLocation(String bundlePath, String entry,
			String dataFile) {
		// Null comes back only for null arguments; a missing bundle, missing folder or I/O error
		// yields the empty string.
		if (dataFile == null || bundlePath == null || entry == null) {
			return null;
		}
		String fullPath = ""; //$NON-NLS-1$
		Bundle bundle = Platform.getBundle(bundlePath);
		try {
			if (bundle != null) {
				// Get localize file path
				URL url = bundle.getEntry(entry);
				if (url != null) {
					URL locatedURL = FileLocator.toFileURL(url);
					// FileLocator.toFileURL gives a file URL for the folder, extracting it if
					// needed; the data file name is then appended with no separator added.
					fullPath = new Path(locatedURL.getPath()).toOSString();
					fullPath += dataFile;

				}
			} else {
				Activator.log(
						String.format("Invalid bundle path: %s%n", bundlePath));
			}
		} catch (IOException e) {
			Activator.logException(e);
		}
		return fullPath;
	}

	/**
	 * Gets redirect signs of pins.
	 */
	public List<String> findRelevantPins(String pinName) {
		ArrayList<String> foundPins = new ArrayList<String>();

		if (xmlpindoc == null) {
			return foundPins;
		}

		XPath xPath = XPathFactory.newInstance().newXPath();
		// pinName must be non-null; surrounding whitespace is ignored.
		String actualpin = pinName.trim();
		// Pin name is bound as a variable, not written into the expression
		xPath.setXPathVariableResolver(variableName -> actualpin);
		// Selects each MPCItem under the PIORInformation root whose Id equals the pin; the
		// resolver answers any variable name with the pin.
		String expression = "/PIORInformation/MPCItem[@Id=$pin]";

		try {
			NodeList nodeList = (NodeList) xPath.compile(expression)
					.evaluate(xmlpindoc, XPathConstants.NODESET);
	
			if (nodeList != null) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node nod = nodeList.item(i);
					Element element = (Element) nod;
					if ((nod.getNodeType() == Node.ELEMENT_NODE) && element
							.hasAttribute(ATTRIBUTE_REDIRECT)) {
						// Results read portPin$mpc, or portPin$- without an mpc attribute; e.g.
						// portPin P10 with mpc 01 gives P10$01.
						String foundpin = element
								.getAttributeNode(ATTRIBUTE_REDIRECT)
								.getNodeValue() + "$"; //$NON-NLS-1$
						if (element.hasAttribute("mpc")) {
							// DB includes MPC value?
							foundpin += element.getAttributeNode("mpc")
									.getNodeValue();
						} else {
							foundpin += "-"; //$NON-NLS-1$
						}
						foundPins.add(foundpin);
					}
				}
			} else {
				SmcDebug.println(actualpin + ": Not found!");
			}
		} catch (XPathExpressionException e) {
			Activator.logException(e);
		}
		return foundPins;
	}
}
