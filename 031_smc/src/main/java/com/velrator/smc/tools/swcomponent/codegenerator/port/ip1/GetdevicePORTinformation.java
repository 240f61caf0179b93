package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This class will read device PORT information such as pin name, I/O, PULLUP and so on from the
 * corresponding XML file.
 *
 */
public class GetdevicePORTinformation {
	/** Used to manage device PORT information */
	private SortedMap<String, ArrayList<PortPin>> PORTinfor;
	
	/** the PORT information file's path */
	private String pininforPath = "";	
		
	/**
	 * Path built from a Dependence element's DependenceFileName attribute; filled only by setPath
	 * while Checkdependency parses.
	 */
	private String newpinpath="";

	/**
	 * PDR default per port name, from the pdrDefault attribute of PORTKey elements; null until
	 * readPininfor opens the file.
	 */
	protected SortedMap<String, String> pdrDefaultValue;

	/**
	 * constructor
	 * 
	 * @param pinpath PORT information file path
	 */
	public GetdevicePORTinformation(String pinpath) {
		
		// When the given file holds a Dependence element with DependenceFileName, the pins are
		// read from the file it names instead of the given one.
		if(Checkdependency(pinpath)){//Check to find out resource file with dependency	
			this.pininforPath = newpinpath;
		}
		else{
			this.pininforPath = pinpath;
		}			
		// Parses whichever path was chosen; if the bundle has no such entry the maps stay null.
		readPininfor(pininforPath);
	}
	
	/**
	 * check dependency to find out resource file
	 * 
	 * @param pathcheck the PORT information file's path
	 */
	private boolean Checkdependency(String pathcheck){
		// Returns true when the file has a DependenceFileName attribute, leaving newpinpath set to
		// the file to read instead. A path the bundle does not contain also returns true and sets
		// pininforPath to null.
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.port");
		URL fileURL = bundle.getEntry(pathcheck);
		boolean dependency = false;
		if(fileURL == null){
			pininforPath = null;
			dependency = true;
			return dependency;
		}
		else{
			try (InputStream in = fileURL.openStream()) {
				XMLInputFactory inputFactory = XMLInputFactory
						.newInstance();

				// DTD support is off, so the parser reads no DOCTYPE or external entities.
				inputFactory.setProperty("javax.xml.stream.supportDTD", false);

				XMLEventReader eventReader = inputFactory
						.createXMLEventReader(in);
				// The whole file is scanned, so a later Dependence element overrides newpinpath
				// from an earlier one.
				while (eventReader.hasNext()) {
					XMLEvent event = eventReader.nextEvent();

					if (event.isStartElement()) {
						dependency = setPath(dependency, event);
					}

				}
				eventReader.close();
			} catch (IOException | XMLStreamException e) {
				// A read or parse error is logged and the result found so far is returned.
				PORTPlugin.logException(e);
				return dependency;
			}
		}
		return dependency;
	}
	
	/**
	 * according to dependency to get new PORT information file path
	 * 
	 * @param dependency the dependency state found so far
	 * @param event the start element event to inspect
	 */
	private boolean setPath(boolean dependency, XMLEvent event) {
		// Returns true once a DependenceFileName attribute is seen; any other element passes
		// dependency through unchanged.
		StartElement startElement = event.asStartElement();
		if ("Dependence".equals(startElement.getName()
				.getLocalPart())) {
			Iterator iterator = startElement.getAttributes();
			while (iterator.hasNext()) {
				Attribute attribute = (Attribute) iterator
						.next();
				if ("DependenceFileName".equals(attribute
						.getName().toString())) {
					// For example DependenceFileName="X" gives resource/PortInformation/X.xml,
					// looked up inside the port bundle.
					newpinpath="resource/PortInformation/"+attribute.getValue()+".xml";
					dependency = true;
				} 
			}
			return dependency;
		}
		return dependency;
	}
	/**
	 * read the PORT information file
	 * 
	 * @param pininforPath the pin information file path means file location
	 */
	private void readPininfor(String pininforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.port");
		URL fileURL = bundle.getEntry(pininforPath);
		// No entry in the bundle: nothing is read and getPortInfo returns null.
		if(fileURL == null){
			return;
		}
		try (InputStream in = fileURL.openStream()) {
			// create input factory
			XMLInputFactory inputFactory = XMLInputFactory
					.newInstance();

			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			// get an XMLEventReader

			XMLEventReader eventReader = inputFactory
					.createXMLEventReader(in);
			
			// The maps are built fresh on each read, so the result holds only this file's ports.
			PORTinfor = new TreeMap<String, ArrayList<PortPin>>();
			this.pdrDefaultValue = new TreeMap<String, String>();

			// Pins go to the most recent PORTKey; a PORTpin before any PORTKey falls under "",
			// which has no list, so it is dropped.
			String curPortName = "";
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();					
					// The port name is updated before the pin is handled; the element names
					// differ, so only one of the two acts on any element.
					curPortName = setPORTname(curPortName, startElement);
					setPininfor(curPortName, startElement);
				}

			}
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			PORTPlugin.logException(e);
		}
	}

	/**
	 * get PORT information from PORT information file
	 * 
	 * @param curPortName  the PORT name
	 * @param startElement the PORT information items
	 */
	@SuppressWarnings("unchecked")
	private String setPORTname(String curPortName, StartElement startElement) {
		if ("PORTKey".equals(startElement.getName()
				.getLocalPart())) {
			Iterator iterator = startElement.getAttributes();
			while (iterator.hasNext()) {
				Attribute attribute = (Attribute) iterator
						.next();
				if ("portname".equals(attribute.getName().toString())) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> portPins = new ArrayList<PortPin>();
					// A repeated portname replaces that port's earlier pin list with an empty one.
					PORTinfor.put(curPortName, portPins);
				} else if ("pdrDefault".equals(attribute.getName().toString())) {
					// Stored under the port name read so far, so portname must precede pdrDefault
					// in attribute order to key the right port.
					this.pdrDefaultValue.put(curPortName, attribute.getValue());
				}
			}
		}
		return curPortName;
	}

	/**
	 * get PORT information from PORT information file
	 * 
	 * @param curPortName  the PORT name
	 * @param startElement the PORT information items
	 */
	@SuppressWarnings("unchecked")
	private void setPininfor(String curPortName, StartElement startElement) {
		if ("PORTpin".equals(startElement.getName()
				.getLocalPart())) {
			PortPin portPin = new PortPin();
			Iterator iterator = startElement.getAttributes();
			while (iterator.hasNext()) {
				Attribute attribute = (Attribute) iterator
						.next();
				// Each attribute is offered to every setter; each acts only on its own attribute
				// name, and unknown names are ignored.
				if (!attribute.getName().toString().isEmpty()) {
					String attr = attribute.getValue();
					setpinname(portPin, attribute, attr);
					setIO(portPin, attribute, attr);
					setpullup(portPin, attribute, attr);
					setnchan(portPin, attribute, attr);
					setpchan(portPin, attribute, attr);
					sethiz(portPin, attribute, attr);
					sethighdrive(portPin, attribute, attr);
					sethighdrivetype(portPin, attribute, attr);
				}
			}
			// A pin whose port has no list is dropped.
			if (PORTinfor.containsKey(curPortName)) {
				PORTinfor.get(curPortName).add(portPin);
			}
		}
	}			
		
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void setpinname(PortPin portPin, Attribute attribute,
			String attr) {
		if ("pinname".equals(attribute.getName().toString())) {
			portPin.setpinname(attr);
		}
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void setIO(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PinInputOutput".equals(attribute.getName().toString())) {
			portPin.setPinInputOutput(attr);
		} 
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void setpullup(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PullupRegistor".equals(attribute.getName().toString())) {
			portPin.setPullupRegistor(attr);
		}
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void setnchan(PortPin portPin, Attribute attribute,
			String attr) {
		if ("NchOpenDrain".equals(attribute.getName().toString())) {
			portPin.setNchOpenDrain(attr);
		}
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void setpchan(PortPin portPin, Attribute attribute,
			String attr) {
		if ("PchOpenDrain".equals(attribute.getName().toString())) {
			portPin.setPchOpenDrain(attr);
		} 
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void sethiz(PortPin portPin, Attribute attribute,
			String attr) {
		if ("HizOpenDrain".equals(attribute.getName().toString())) {
			portPin.setHizOpenDrain(attr);
		} 
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void sethighdrive(PortPin portPin, Attribute attribute,
			String attr) {
		if ("Highdrive".equals(attribute.getName().toString())) {
			portPin.setHighDrive(attr);
		} 
		
	}
	/**
	 * set PORT information from PORT information file
	 * 
	 * @param portPin   the pin to fill
	 * @param attribute the attribute read from the file
	 * @param attr      the attribute value
	 */
	@SuppressWarnings("unchecked")
	private void sethighdrivetype(PortPin portPin, Attribute attribute,
			String attr) {
		if ("HighDrivetype".equals(attribute.getName().toString())) {
			portPin.setHighDrivetype(attr);
		} 
		
	}

	
	/**
	 * set the PORT information file path need parsed
	 * 
	 * @param path PORT information file path
	 */
	public void setPath(String path) {
		// Changes only the stored path; the file is not read again.
		this.pininforPath = path;
	}
	/**
	 * get the PORT information which exists in PORT information file
	 * 
	 * @return - the PORT and pin information
	 */
	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		// Null when the file is not in the bundle; a parse error leaves whatever was read before
		// it.
		return PORTinfor;
	}

	public SortedMap<String, String> getPDRDefaultValue() {
		return this.pdrDefaultValue;
	}
}
