/*
 * Loads per-device port pin data from an XML resource inside the plug-in bundle into a map from
 * port name to a list of PortPin entries. The constructor first scans the given file for a
 * Dependence element. When that element names a DependenceFileName, the pins are read from the
 * referenced file under resource/PortInformation instead of from the given file. Reading is one
 * StAX pass: a PORTKey element opens a new port, and each later PORTpin element is filled from its
 * attributes and appended to the most recently opened port.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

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

public class GetdevicePORTinformation {
	/**
	 * Keys are ordered by MapKeyComparator, so ports sort by letter prefix and then by numeric
	 * suffix. The map stays null when the chosen path has no bundle entry. It may be only partly
	 * filled if parsing fails midway, because errors are only logged.
	 */
	private SortedMap<String,ArrayList<PortPin>> portInfo;
	
	private String pininforPath;
	/**
	 * setPath writes this while checkdependency scans. The constructor uses it only when that scan
	 * returned true.
	 */
	private String newpinpath = "";
	
	public GetdevicePORTinformation(String pinpath){
		pininforPath = "";
		// The scan must finish before reading, because it decides which file is read. For example,
		// a Dependence with DependenceFileName X sends the read to resource/PortInformation/X.xml.
		if(checkdependency(pinpath)){
			pininforPath = newpinpath;
		}else{
			pininforPath = pinpath;
		}
		readPininfor(pininforPath);
	}

	/**
	 * Returns true once any Dependence element with a DependenceFileName is seen, and the whole
	 * file is still scanned, so the last such element fixes newpinpath. Returns false when the
	 * path has no bundle entry or the file has no such element.
	 */
	private boolean checkdependency(String pathcheck) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port");
		URL fileURL = bundle.getEntry(pathcheck);

		if (fileURL == null) {
			pininforPath = null;
			return false;
		}

		boolean dependency = false;
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			
			XMLEvent event = null;
			
			while (eventReader.hasNext()) {
				event = eventReader.nextEvent();
				if (event.isStartElement()) {
					//get the dependence file
					dependency = setPath(dependency, event);
				}
			}

			in.close();
			eventReader.close();

		} catch (IOException | XMLStreamException e) {
			PORTPlugin.logException(e);
		}

		return dependency;
		
	}

	/**
	 * The element name is matched ignoring case, but the attribute name must match exactly. Once
	 * the flag is true it stays true for the rest of the scan.
	 */
	private boolean setPath(boolean dependency, XMLEvent event) {
		StartElement startElement = event.asStartElement();
		if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = attributes.next();
				if ("DependenceFileName".equals(attribute.getName().toString())) {
					newpinpath = "resource/PortInformation/" + attribute.getValue()  + ".xml";
					dependency = true;
				}
			}	
		}

		return dependency;
	}
	
	
	private void readPininfor(String pininforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port");
		URL fileURL = bundle.getEntry(pininforPath);
		InputStream in;
        if(fileURL == null){
            return;
        }
		try {
			in = fileURL.openStream();
		
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			
			// The map is created only after the stream opens, so a missing or unreadable file
			// leaves it null.
			portInfo = new TreeMap<String,ArrayList<PortPin>>(new MapKeyComparator());
			XMLEvent event = null;
			// Holds the port opened by the latest PORTKey. Each PORTpin after it belongs to that
			// port until the next PORTKey.
			String curPortName = "";
			
			while (eventReader.hasNext()) {
				event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					//get port's name
					curPortName = setPORTname(curPortName, startElement);
					//get pin's information
					setPininfor(curPortName, startElement);
				}
			}

			in.close();
			eventReader.close();

		} catch (IOException | XMLStreamException e) {
			PORTPlugin.logException(e);
		}
	}
	
	/**
	 * On a PORTKey with a portname attribute, puts a fresh empty list under that name and makes it
	 * the current port. A repeated port name replaces the earlier list along with its pins.
	 */
	private String setPORTname(String curPortName, StartElement startElement) {
		if ("PORTKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = attributes.next();
				if ("portname".equals(attribute.getName().toString())) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> PortPins = new ArrayList<PortPin>();
					portInfo.put(curPortName,PortPins);
				}
			}	
		}
		return curPortName;
	}
	
	/**
	 * A pin whose current port name has no map entry is built and then discarded.
	 */
	private void setPininfor(String curPortName, StartElement startElement) {
		if ("PORTpin".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			PortPin portPin = new PortPin();
			
			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = attributes.next();
				// Each attribute is offered to every helper, and each helper acts only on its own
				// exact attribute name, so unknown attributes are ignored.
				if(!attribute.getName().toString().isEmpty()){
					String attr = attribute.getValue();
					setpinname(portPin, attribute, attr);
					setpinregister(portPin, attribute, attr);
					setIO(portPin, attribute, attr);
					setpullup(portPin, attribute, attr);
					setnchan(portPin, attribute, attr);
					setpchan(portPin, attribute, attr);
					sethighdrive(portPin, attribute, attr);
					sethighdrivetype(portPin, attribute, attr);
					setinputbuffer(portPin, attribute, attr);
					setinputbufferAdvanced(portPin, attribute, attr);
				}
			}
			
			if(portInfo.containsKey(curPortName)){
				portInfo.get(curPortName).add(portPin);
			}
		}
	}

	private void setpinname(PortPin portPin, Attribute attribute, String attr) {
		if ("pinname".equals(attribute.getName().toString())) {
			portPin.setpinname(attr);
		}
	}
	
	private void setpinregister(PortPin portPin, Attribute attribute, String attr) {
		if ("PortRegister".equals(attribute.getName().toString())) {
			portPin.setPinregister(attr);
		}
	}

	private void setIO(PortPin portPin, Attribute attribute, String attr) {
		if ("PinInputOutput".equals(attribute.getName().toString())) {
			portPin.setPinInputOutput(attr);
		}
	}

	private void setpullup(PortPin portPin, Attribute attribute, String attr) {
		if ("PullupRegister".equals(attribute.getName().toString())) {
			portPin.setPullupRegister(attr);
		}
	}
	
	/**
	 * Helper names do not match the attributes they read. This one takes PulldownRegister, and the
	 * next three take PortOpenDrainControlRegister, BidirectionRegister and
	 * PortDriveStrengthControlRegister.
	 */
	private void setnchan(PortPin portPin, Attribute attribute, String attr) {
		if ("PulldownRegister".equals(attribute.getName().toString())) {
			portPin.setPulldownRegister(attr);
		}
	}

	private void setpchan(PortPin portPin, Attribute attribute, String attr) {
		if ("PortOpenDrainControlRegister".equals(attribute.getName().toString())) {
			portPin.setOpenDrain(attr);
		}
	}
	
	private void sethighdrive(PortPin portPin, Attribute attribute, String attr) {
		if ("BidirectionRegister".equals(attribute.getName().toString())) {
			portPin.setBidirectionRegister(attr);
		}
	}
	
	private void sethighdrivetype(PortPin portPin, Attribute attribute, String attr) {
		if ("PortDriveStrengthControlRegister".equals(attribute.getName().toString())) {
			portPin.setDrivestrength(attr);
		}
	}

	private void setinputbuffer(PortPin portPin, Attribute attribute, String attr) {
		if ("PortInputBufferSelectionRegister".equals(attribute.getName().toString())) {
			portPin.setInputbuffer(attr);
		}
	}
	
	private void setinputbufferAdvanced(PortPin portPin, Attribute attribute, String attr) {
		if ("PortInputBufferSelectionAdvancedRegister".equals(attribute.getName().toString())) {
			portPin.setInputBufferttl(attr);
		}
	}
	
	/**
	 * Only stores the path and does not reload, so getPortInfo keeps returning what the
	 * constructor read.
	 */
	public void setPath(String path){
		pininforPath = path;
	}
	
	/**
	 * Returns the held map itself, so changes made by a caller show up here. Returns null if
	 * nothing was read.
	 */
	public SortedMap<String,ArrayList<PortPin>> getPortInfo(){
		return portInfo;
	}
}
