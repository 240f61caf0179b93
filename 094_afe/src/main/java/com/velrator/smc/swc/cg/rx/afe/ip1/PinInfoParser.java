/*
 * Loads AFE pin descriptions from an XML file inside the plugin bundle using a StAX event reader.
 * The constructor first scans the requested file for a Dependence element carrying a
 * DependenceFileName attribute. If one is found, the file it names, with .xml appended, is parsed
 * instead. Each Pin element becomes a PinInfo, kept both in document order in a list and by id in
 * a map.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.AFEPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * <p>
 * Pin Information Analyze from Xml
 * </p>
 *
 */
public class PinInfoParser {

	private List<PinInfo> xmlInfo;
	/**
	 * Keyed by id: a later Pin with the same id replaces the earlier one here, while xmlInfo keeps
	 * both.
	 */
	private Map<String, PinInfo> allPins;
	private String infoPath;
	private String newPath;


	public PinInfoParser(String path) {
		// Example: if the file at path holds a Dependence element whose DependenceFileName is x,
		// then x.xml is read and path's own Pin elements are ignored. Only one level is followed,
		// because the dependency file itself is not scanned.
		if (checkDependency(path)) {
			infoPath = newPath;
		} else {
			infoPath = path;
		}
		
		readXMLinfo(infoPath);
	}


	/*
	 * check for pinInfo dependency file
	 */
	private boolean checkDependency(String pathcheck) {
		Bundle bundle = Platform.getBundle(AFEConstants.PLUGIN_ID);
		URL fileURL = bundle.getEntry(pathcheck);

		// A file absent from the bundle returns false, so the constructor falls back to path,
		// which readXMLinfo then cannot find either.
		if (fileURL == null) {
			infoPath = null;
			return false;
		} else {
			boolean dependency = false;
			try {
				XMLInputFactory inputFactory = XMLInputFactory.newInstance();
				// Disable DTDs so that no external entities are resolved
				inputFactory.setProperty("javax.xml.stream.supportDTD", false); //$NON-NLS-1$
				InputStream in = fileURL.openStream();
				XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

				while (eventReader.hasNext()) {
					XMLEvent event = eventReader.nextEvent();

					switch (event.getEventType()) {
					// Because |= on booleans does not short-circuit, setPath runs for every start
					// element, so with several matching Dependence elements the last one's file
					// name wins.
					case XMLStreamConstants.START_ELEMENT:
						// A matching Dependence anywhere in the document sets dependency to true,
						// and later start elements do not reset it.
						dependency |= setPath(event);
						break;
					}
				}

				in.close();
				eventReader.close();
				
				return dependency;
			} catch (IOException | XMLStreamException e) {
				AFEPlugin.logException(e);
			}
			// Reached only after a read error; dependency then holds whatever was found before the
			// failure, and newPath may already be set.
			return dependency;
		}
	}

	/**
	 * @param event
	 */
	private boolean setPath(XMLEvent event) {

		StartElement startElement = event.asStartElement();
		
		if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) { //$NON-NLS-1$
			Iterator<?> attributes = startElement.getAttributes();
			Attribute attribute;
			while(attributes.hasNext()) {
				attribute = (Attribute)attributes.next();				
				// Attribute names are compared through QName.toString, which puts {uri} before the
				// local name of a namespaced attribute, so only attributes without a namespace
				// match here.
				if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) { //$NON-NLS-1$
					newPath = attribute.getValue() + ".xml"; //$NON-NLS-1$
					return true;
				}
			}
		}
		return false;
	}


	private void readXMLinfo(String xmlPath) {

		Bundle bundle = Platform.getBundle(AFEConstants.PLUGIN_ID);
		URL fileURL = bundle.getEntry(xmlPath);

		// xmlInfo and allPins are created only past this check, so a file absent from the bundle
		// leaves both getters returning null rather than empty collections.
		if (fileURL == null) {
			return;
		}

		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Disable DTDs so that no external entities are resolved
			inputFactory.setProperty("javax.xml.stream.supportDTD", false); //$NON-NLS-1$
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			xmlInfo = new ArrayList<>();
			allPins = new HashMap<>();

			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				switch (event.getEventType()) {
				case XMLStreamConstants.START_ELEMENT:
					StartElement startElement = event.asStartElement();
					parseData(startElement);
					break;
				}
			}

			in.close();
			eventReader.close();

		} catch (IOException | XMLStreamException e) {
			AFEPlugin.logException(e);
		}

	}


	/**
	 * @param startElement
	 */
	private void parseData(StartElement startElement) {
		if ("Pin".equalsIgnoreCase(startElement.getName().getLocalPart())) { //$NON-NLS-1$

			PinInfo info = new PinInfo();

			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {

				Attribute attribute = (Attribute) attributes.next();
				
				if (attribute.getName().toString().isEmpty()) {
					continue;
				}

				String attr = attribute.getValue();
				String attrname = attribute.getName().toString();

				// Every attribute is offered to all five setters; each one acts only on its own
				// name, compared ignoring case, and unknown names change nothing.
				setId(info, attr, attrname);
				setType(info, attr, attrname);
				setDesModule(info, attr, attrname);
				setMultiplexPin(info, attr, attrname);
				setReadOnly(info, attr, attrname);
			}

			xmlInfo.add(info);
			allPins.put(info.getId(), info);
		}
	}


	/**
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setId(PinInfo info, String attr, String attrname) {
		if ("id".equalsIgnoreCase(attrname)) { //$NON-NLS-1$
			info.setId(attr);
		}
	}

	/**
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setType(PinInfo info, String attr, String attrname) {
		if ("type".equalsIgnoreCase(attrname)) { //$NON-NLS-1$
			info.setType(attr);
		}
	}

	/**
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setDesModule(PinInfo info, String attr, String attrname) {
		if ("desModule".equalsIgnoreCase(attrname)) { //$NON-NLS-1$
			info.setDesModule(attr);
		}
	}

	/**
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setMultiplexPin(PinInfo info, String attr, String attrname) {
		if ("multiplexPin".equalsIgnoreCase(attrname)) { //$NON-NLS-1$
			info.setMultiplexPin(attr);
		}
	}

	/**
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setReadOnly(PinInfo info, String attr, String attrname) {
		if ("readOnly".equalsIgnoreCase(attrname)) { //$NON-NLS-1$
			// Only a value of true, ignoring case, sets the flag; any other value leaves PinInfo's
			// own default.
			if ("true".equalsIgnoreCase(attr)) { //$NON-NLS-1$
				info.setReadOnly(true);
			}
		}
	}

	
	public List<PinInfo> getPinInfo() {
		return xmlInfo;
	}
	
	public Map<String, PinInfo> getAllPins() {
		return allPins;
	}

}
