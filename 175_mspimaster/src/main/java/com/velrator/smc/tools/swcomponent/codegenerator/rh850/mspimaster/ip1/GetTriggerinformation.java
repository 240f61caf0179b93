package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.osgi.framework.Bundle;

/**
 * Get Trigger information
 *
 */
public class GetTriggerinformation {
	/**
	 * Path of pin information
	 */
	private String inforPath = "";

	/**
	 * Path of dependencepin information
	 */
	private String newpinpath = "";

	/**
	 * Trigger information
	 */
	private Map<String, TriggerInformation> triggerinfo;

	/**
	 * The constructor of method GetTriggerinformation()
	 *
	 *
	 * 			pinpath Path of pin information file
	 */
	public GetTriggerinformation(String pinpath) {
		// A Dependence element in the given file redirects reading to another file. When several
		// supply DependenceFileName, the last one read sets the path.
		if (checkDependency(pinpath)) {
			this.inforPath = this.newpinpath;
		} else {
			this.inforPath = pinpath;
		}
		// When the chosen file cannot be found, triggerinfo is never assigned and stays null.
		readinfor(this.inforPath);
	}
	/**
	 * check dependency file.
	 *
	 *
	 * 			edit the value if exist dependency file for replace the value
	 * 			in property tag.
	 */
	private boolean checkDependency(String pathcheck) {
		// Get bundle
		Bundle bundle = MSPIMasterUtility.getBundle();

		// Get URL return from bundle
		URL fileURL = bundle.getEntry(pathcheck);
		boolean dependency = false;

		if (fileURL == null) {
			// File not found
			this.inforPath = null;
			dependency = false;
			return dependency;
		}
		try (InputStream in = fileURL.openStream()) {
			// It is used here to read data according to the XML format
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD processing is disabled, so DOCTYPE declarations and entity definitions in the
			// file are not processed.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

			// Do parse XML from InputStream with javax.xml.stream API
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// Read end with have next
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				/* Read and add parameters */
				if (this.readDependency(event)) {
					// Once any Dependence element has given a file name, the result stays true;
					// later matches only overwrite newpinpath.
					dependency = true;
				}
			}

			// Close input stream
			in.close();

			// Close event reader
			eventReader.close();
		} catch (Exception e) {
			// Log exception
			MSPIMasterUtility.logException(e);
			// On a read or parse error, the result reflects only the elements read before the
			// failure.
			return dependency;
		}
		return dependency;
	}

	/**
	 * Read and handle XML event in dependency file.
	 *
	 * @param event
	 *            Event
	 */
	private boolean readDependency(XMLEvent event) {
		boolean dependency = false;
		if (event.isStartElement()) {
			StartElement startElement = event.asStartElement();
			if ("Dependence".equals(startElement.getName().getLocalPart())) {

				// Read with iterator
				@SuppressWarnings("unchecked")
				Iterator<? extends Attribute> attributes = startElement.getAttributes();
				// Read with NEXT
				while (attributes.hasNext()) {
					Attribute attribute = attributes.next();
					// QName.toString() prints a namespaced name as "{uri}name", so only an
					// attribute with no namespace matches here.
					if ("DependenceFileName".equals(attribute.getName().toString())) {
						// The path is relative to the bundle root. For example, the value "X"
						// gives "resource/TriggerInfo/X.xml".
						this.newpinpath = "resource/TriggerInfo/" + attribute.getValue() + ".xml";
						dependency = true;
					}
				}
			}
		}
		return dependency;
	}

	/**
	 * Read and trigger information of the path.
	 *
	 *  infoPath Path of pin information file
	 */
	private void readinfor(String infoPath) {
		// Get bundle
		Bundle bundle = MSPIMasterUtility.getBundle();

		// Get URL return from bundle
		URL fileURL = bundle.getEntry(infoPath);

		if (fileURL == null) {
			// File not found
			return;
		}
		try (InputStream in = fileURL.openStream()) {
			// It is used here to read data according to the XML format
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

			// Do parse XML from InputStream with javax.xml.stream API
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// The map is created only after the stream opens, so a missing file leaves it null.
			this.triggerinfo = new HashMap<String, TriggerInformation>(){
				};

			// Read end with have next
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				/* Read and add parameters */
				readTrigger(event);
			}

			// Close input stream
			in.close();

			// Close event reader
			eventReader.close();
		} catch (Exception e) {
			// Log exception
			MSPIMasterUtility.logException(e);
			return;
		}
	}

	/**
	 * Read and handle XML event.
	 *
	 * @param event
	 *            Event
	 */
	private void readTrigger(XMLEvent event) {
		if (event.isStartElement()) {
			StartElement startElement = event.asStartElement();
			if ("triggerItem".equals(startElement.getName().getLocalPart())) {

				// Add trigger information.
				TriggerInformation information = addTriggerInfo(startElement);
				// Entries are keyed by triggerItemID, and a later item with the same ID replaces
				// the earlier one.
				this.triggerinfo.put(information.getItemId(), information);
			}
		}
	}

	/**
	 * Add trigger information.
	 *
	 * @param startElement
	 *            Start Element
	 * @return TriggerInformation
	 */
	private TriggerInformation addTriggerInfo(StartElement startElement) {
		@SuppressWarnings("unchecked")
		Iterator<? extends Attribute> attributes = startElement.getAttributes();
		TriggerInformation information = new TriggerInformation();

		// Read with NEXT
		while (attributes.hasNext()) {
			Attribute attribute = attributes.next();
			// Attributes other than the four names below are read but have no effect.
			if (!attribute.getName().toString().isEmpty()) {
				String attr = attribute.getValue();
				if ("triggerID".equals(attribute.getName().toString())) { /* attribute name */
					information.setDefineValue(attr);

				}
				if ("triggerItemID".equals(attribute.getName().toString())) { /* attribute name */
					information.setItemId(attr);
						}
				if ("triggerItemText".equals(attribute.getName().toString())) { /* attribute name */
					information.setItemName(attr);

				}
				if ("triggerItemDefine".equals(attribute.getName().toString())) { /* attribute name */
					information.setItemdefine(attr);

				}
			}
		}
		return information;
	}

	/**
	 * Get Trigger information.
	 *
	 * @return Trigger information
	 */
	public Map<String, TriggerInformation> getTriggerInfo() {
		// This can be null when the file was not found or could not be opened.
		return this.triggerinfo;
	}
}
