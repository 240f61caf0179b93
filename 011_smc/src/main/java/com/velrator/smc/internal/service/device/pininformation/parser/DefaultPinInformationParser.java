package com.velrator.smc.internal.service.device.pininformation.parser;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.parser.IPinInformationParser;
import com.velrator.smc.service.device.pininformation.parser.PinResource;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * The default IPinInformationParser implement.
 */
public class DefaultPinInformationParser implements IPinInformationParser {
	/**
	 * Counts the entries parsed through this parser. When it drops back to zero, the cached
	 * document is discarded and the next parse reads the XML again.
	 */
	private int reference = 0;
	/**
	 * The unmarshalled document, shared by every entry parsed while reference stays above zero.
	 */
	private RawPinInformationParser rawParser;

	public DefaultPinInformationParser() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.parser.IPinInformationParser
	 * #parser
	 * (com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * ,
	 * com.velrator.smc.service.device.pininformation.parser.PinResource)
	 */
	public void parser(IPinInformationServiceEntry entry, PinResource resource) {

		// increase reference.
		reference++;

		// get raw parser.
		RawPinInformationParser parser = getRawParser(resource);
		// The reference is counted even when loading failed, so a later release still balances.
		if (parser == null)
			return;

		// read pin
		PinInformation.readPins(entry, parser);
		// parser dependence
		parserDependence(entry, parser);
	}

	/**
	 * Parser dependence information form raw information.
	 * 
	 * @param entry
	 *            pin information service entry
	 * @param parser
	 *            raw pin information parser
	 */
	private void parserDependence(IPinInformationServiceEntry entry,
			RawPinInformationParser parser) {

		// get dependence
		RawPinInformationParser.Dependence dependence = parser.getDependence();
		// A document without Dependence ends the chain of resources here.
		if (dependence == null) {
			return;
		}

		// get upper dependence key information
		String dependenceKey = dependence.getDependence();

		// null check
		if ((dependenceKey == null) || (dependenceKey.isEmpty())) {
			return;
		}

		// get dependence
		PinResource denpendenceResource = PinResource.getResource(dependenceKey);
		// An unknown key is skipped. Otherwise the other resource parses into this same entry:
		// function ids already registered are reused, and pins with an existing id are replaced.
		if (denpendenceResource == null) {
			return;
		}

		// parser dependence
		denpendenceResource.parser(entry);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.parser.IPinInformationParser
	 * #release
	 * (com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * )
	 */
	public void release(IPinInformationServiceEntry entry) {

		// remove reference
		this.reference--;

		// check reference information
		if (this.reference == 0) {
			// clear all
			this.rawParser = null;
		}
	}

	/**
	 * Get raw pin information parser form xml document.
	 * 
	 * @param resource
	 *            pin resource
	 * @return raw pin information parser
	 */
	private RawPinInformationParser getRawParser(PinResource resource) {
		// check exist
		if (rawParser != null)
			return rawParser;
		// On any failure the exception is logged and rawParser stays null. parser then adds
		// nothing, and the next call tries to load again.
		try {
			// create jaxb context
			JAXBContext jaxbContext = ContextFactory
					.createContext(
							"com.velrator.smc.internal.service.device.pininformation.parser",
							SMCPlugin.class.getClassLoader(), null);
			// create unmarshaller
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// reader that does not resolve external entities
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// External entities are turned off, so the pin XML cannot pull in outside content.
			inputFactory.setProperty(
					XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			InputStream input = resource.getInputStream();
			try {
				XMLStreamReader reader = inputFactory
						.createXMLStreamReader(input);
				try {
					// unmarshal
					rawParser = (RawPinInformationParser) unmarshaller
							.unmarshal(reader);
				} finally {
					reader.close();
				}
			} finally {
				input.close();
			}
		} catch (Exception e) {
			SMCPlugin.logException(e);
		}

		return rawParser;
	}
}
