/*
 * Reads a whole component API file through SAX into a map from component id to descriptor, leaving
 * element handling to ComponentApiDescriptorParseHandler. Each instance configures its factory
 * once with external entity processing turned off. If a feature cannot be set, the failure is
 * logged and parsing goes on with the factory defaults.
 */
package com.velrator.smc.devassist.store.parser;

import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.store.IComponentApiDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class DevAssistApiSAXParser {

	private final SAXParserFactory factory = SAXParserFactory.newInstance();

	public DevAssistApiSAXParser() {
		// external entities are not needed to read the component api file
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			DevAssistUtility.logException(e, "Failed to configure component api parser.");
		}
	}

	/**
	 * Returns the map even when parsing fails, holding whatever componentApi elements ended before
	 * the error. An empty or malformed file gives an empty map. The stream is closed in the
	 * finally block, so the caller must not reuse it.
	 */
	public Map<String, IComponentApiDescriptor> parseComponentApiDescriptors(InputStream resourceStream) {
		Map<String, IComponentApiDescriptor> componentApiDescriptorsMap = new HashMap<String, IComponentApiDescriptor>();
		try {
			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(resourceStream, new ComponentApiDescriptorParseHandler(componentApiDescriptorsMap));
		} catch (ParserConfigurationException | SAXException e) {
			DevAssistUtility.logException(e, "Failed to parse component api file.");
		} catch (IOException e) {
			DevAssistUtility.logException(e, "Failed to open component api file.");
		} finally {
			try {
				resourceStream.close();
			} catch (IOException exception) {
				DevAssistUtility.logException(exception, "Failed to close component api file.");
			}
		}
		return componentApiDescriptorsMap;
	}
}
