/*
 * Reads the format version from an MDF model file by parsing it into a DOM with DOCTYPE ignored,
 * checking that the root is a module element, and returning the text of its first formatVersion
 * descendant. Only static methods, so the constructor is private.
 */
package com.velrator.smc.tools.swcomponent.fit.model;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * File Name    : MDFReader.java
 */

/**
 * To read information from MDF file
 */
public class MDFReader {
	private static final String ELEMENT_FORMAT_VERSION = "formatVersion";//$NON-NLS-1$
	private static final String ELEMENT_MODULE_ID = "module";//$NON-NLS-1$

	/**
	 * Constructor
	 */
	private MDFReader() {

	}

	/**
	 * Get format version of MDF model file
	 *
	 * @param file - MDF model file
	 * @return format version
	 */
	public static String getFormatVersion(File file) {
		try {
			DocumentBuilder db = XmlProcessorFactory
					.createDocumentBuilderIgnoringDOCTYPE();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();

			// Check "module" name
			String root = doc.getDocumentElement().getNodeName();
			// A root other than module means this is not an MDF file.
			if (!root.equals(ELEMENT_MODULE_ID)) {
				return null;
			}

			String formatVer = null;
			NodeList moduleList = doc.getElementsByTagName(ELEMENT_MODULE_ID);

			// The root module element comes first in document order, so this loop returns on its
			// first pass.
			for (int temp = 0; temp < moduleList.getLength(); temp++) {
				Node node = moduleList.item(temp);

				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) node;
					formatVer = getElementNameByID(eElement,
							ELEMENT_FORMAT_VERSION);
					return formatVer;
				}
			}

			return formatVer;
		} catch (Exception e) {
			Activator.logException(e);
			return null;
		}
	}

	/**
	 * Searches all descendants, not only direct children; the first match in document order wins.
	 */
	private static String getElementNameByID(Element eElement, String id) {
		if (eElement.getElementsByTagName(id).getLength() > 0) {
			return eElement.getElementsByTagName(id).item(0).getTextContent();
		}
		return null;
	}
}
