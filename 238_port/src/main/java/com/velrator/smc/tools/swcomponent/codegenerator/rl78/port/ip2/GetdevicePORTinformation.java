/*
 * Loads a device's port and pin table from an XML file inside the plug-in bundle, using StAX event
 * reading. The constructor first scans the given file for a Dependence element, and if one names
 * another file, that file is read instead. The read pass walks start elements in document order.
 * Each PORTkey opens a new pin list for its portName and supplies pmDefault and pmcDefault
 * strings, and each later PORTpin becomes a PortPin appended to the current port's list. Results
 * are exposed as sorted maps keyed by port name and ordered by MapKeyComparator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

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

import org.osgi.framework.Bundle;

public class GetdevicePORTinformation {

	private String pininforPath = "";
	private String newpinpath = "";
	/**
	 * Maps each port name to its pins in file order. It stays null when the file entry is not
	 * found or its stream cannot be opened, so callers must check for null.
	 */
	private SortedMap<String, ArrayList<PortPin>> portInfo;
	protected SortedMap<String, String> pmcDefaultValue;
	protected SortedMap<String, String> pmDefaultValue;

	/**
	 * Holds the defaults from the latest PORTKey until readPininfor files them under the current
	 * port name. They are cleared after filing so they don't carry over to the next port.
	 */
	protected String pmDefaultValueStr = "";
	protected String pmcDefaultValueStr = "";
	
	/**
	 * Parsing runs inside the constructor, so the getters return their final values as soon as the
	 * object exists.
	 */
	public GetdevicePORTinformation(String pinpath) {
		
		// A true result means newpinpath holds a redirected path. checkDependency also returns
		// true, without parsing, when the given path has no bundle entry.
		if(this.checkDependency(pinpath)){
			this.pininforPath = newpinpath;
		}
		else{
			this.pininforPath = pinpath;
		}
		this.readPininfor(pininforPath);
	}

	/**
	 * Returns true once any Dependence element carries a DependenceFileName. The flag is never
	 * reset, so when several such elements exist, the last one decides newpinpath. I/O and parse
	 * errors are logged, and whatever was found before the error is returned.
	 */
	private boolean checkDependency(String pathcheck) {
		
		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pathcheck);
		boolean dependency = false;
		
		if (null == fileURL) {
			pininforPath = null;
			dependency = true;
			return dependency;
		}
		
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support is turned off for both parses, so a DOCTYPE in the resource is not
			// processed.
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					dependency = setPath(dependency, event);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			PortUtility.logException(e);
		}
		
		return dependency;
	}

	private boolean setPath(boolean dependency, XMLEvent event) {
		
		StartElement startElement = event.asStartElement();
		
		if (startElement.getName().getLocalPart().equalsIgnoreCase("Dependence")) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// Attribute names are compared through QName.toString(), which equals the plain
				// local name only for attributes without a namespace. Element names, by contrast,
				// match ignoring case. Example: DependenceFileName="ABC" gives
				// resource/PortInformation/ABC.xml.
				if ("DependenceFileName".equals(attribute.getName().toString())) {
					newpinpath = "resource/PortInformation/"  + attribute.getValue() + ".xml";
					dependency = true;
				}
			}
			return dependency;
		}
		return dependency;
	}

	/**
	 * The three maps are created only after the stream opens. A missing entry or a failed open
	 * therefore leaves all three getters returning null.
	 */
	private void readPininfor(String pininforPath) {

		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pininforPath);

		if (null == fileURL) {
			return;
		}

		InputStream in;
		try {
			in = fileURL.openStream();
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);

			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			portInfo = new TreeMap<String, ArrayList<PortPin>>(new MapKeyComparator());
			pmcDefaultValue = new TreeMap<String, String>();
			pmDefaultValue = new TreeMap<String, String>();

			String curPortName = "";

			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();

					// PORTKey must be handled first, because it updates curPortName and the
					// pending default strings that the next lines consume.
					curPortName = setPORTname(curPortName, startElement);

					// Defaults wait while no port name has been seen. Once a name exists, they are
					// stored under it and reset to empty.
					if(!curPortName.isEmpty()){
						if(!pmDefaultValueStr.isEmpty()){
							pmDefaultValue.put(curPortName, pmDefaultValueStr);
							pmDefaultValueStr ="";
						}
						if(!pmcDefaultValueStr.isEmpty()){
							pmcDefaultValue.put(curPortName, pmcDefaultValueStr);
							pmcDefaultValueStr ="";
						}
					}
					
					// Every start element is offered here, but only PORTpin elements produce a
					// pin.
					setPininfor(curPortName, startElement);
				}
			}
			
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			PortUtility.logException(e);
		}
	}

	/**
	 * Returns the portName of a PORTKey element, or the unchanged current name for any other
	 * element. A repeated portName replaces that port's list with a fresh empty one, dropping pins
	 * collected earlier under it.
	 */
	private String setPORTname(String curPortName, StartElement startElement) {
		if (startElement.getName().getLocalPart().equalsIgnoreCase("PORTKey")) {

			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();

				if (attribute.getName().toString()
						.equals("portName")) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> portPins = new ArrayList<PortPin>();

					portInfo.put(curPortName, portPins);
				}else{
					if(attribute.getName().toString()
							.equals("pmcDefault")){
						pmcDefaultValueStr = attribute.getValue();
					}else{
						if(attribute.getName().toString()
								.equals("pmDefault")){
							pmDefaultValueStr = attribute.getValue();
						}
					}
				}
			}
			return curPortName;
		}
		return curPortName;
	}

	/**
	 * Each attribute is passed to every setter below, and each setter acts only on its own exact
	 * attribute name. Attributes with unknown names are ignored.
	 */
	private void setPininfor(String curPortName, StartElement startElement) {
		if (startElement.getName().getLocalPart().equalsIgnoreCase("PORTpin")) {

			PortPin portPin = new PortPin();

			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();

				if(!attribute.getName().toString().isEmpty()){
					String attr = attribute.getValue();
					this.setPinName(portPin, attribute, attr);
					this.setIO(portPin, attribute, attr);
					this.setPmRegister(portPin,attribute,attr);
					this.setPmcRegister(portPin, attribute, attr);
					this.setPRegister(portPin,attribute,attr);
					this.setPullup(portPin,attribute,attr);
					this.setTTLbuffer(portPin,attribute,attr);
					this.setInputBuffer(portPin,attribute,attr);
					this.setNchan(portPin,attribute,attr);
					this.setPsrselRegister(portPin, attribute, attr);
				}
			}
			
			// A PORTpin that appears before any PORTKey has set a port name finds no list and is
			// discarded.
			if (portInfo.containsKey(curPortName)) {
				portInfo.get(curPortName).add(portPin);
			}
			return;
		}
	}

	private void setPinName(PortPin portPin, Attribute attribute,
			String attr) {
		if ("pinName".equals(attribute.getName().toString())) {
			portPin.setPinName(attr);
			return;
		}
	}

	private void setIO(PortPin portPin, Attribute attribute,String attr) {
		if ("PinInputOutput".equals(attribute.getName().toString())) {
			portPin.setPinInputOutput(attr);
			return;
		}
	}

	private void setPmRegister(PortPin portPin,
			Attribute attribute, String attr) {
		if("PMRegister".equals(attribute.getName().toString())){
			portPin.setPmRegister(attr);
			return;
		}
	}
	
	private void setPmcRegister(PortPin portPin,
			Attribute attribute, String attr) {
		if("PMCRegister".equals(attribute.getName().toString())){
			portPin.setPmcRegister(attr);
			return;
		}
	}
	
	private void setPRegister(PortPin portPin,
			Attribute attribute, String attr) {
		if("PortRegister".equals(attribute.getName().toString())){
			portPin.setPRegister(attr);
			return;
		}
	}

	private void setPullup(PortPin portPin,
			Attribute attribute, String attr) {
		// The matched name must equal the XML attribute exactly, including case and spelling as
		// written here.
		if("PullupRegistor".equals(attribute.getName().toString())){
			portPin.setPullup(attr);
			return;
		}
	}

	private void setTTLbuffer(PortPin portPin,
			Attribute attribute, String attr) {
		if("TTLbuffer".equals(attribute.getName().toString())){
			portPin.setTTLbuffer(attr);
			return;
		}
	}

	private void setInputBuffer(PortPin portPin,
			Attribute attribute, String attr) {
		if("PITHLRegister".equals(attribute.getName().toString())){
			portPin.setInputBuffer(attr);
			return;
		}
	}

	private void setNchan(PortPin portPin,
			Attribute attribute, String attr) {
		if("NchOpenDrain".equals(attribute.getName().toString())){
			portPin.setNchOpenDrain(attr);
			return;
		}
	}

	private void setPsrselRegister(PortPin portPin,
			Attribute attribute, String attr) {
		if ("PSRSELRegister".equals(attribute.getName().toString())) {
			portPin.setPsrselRegister(attr);
			return;
		}
	}

	/**
	 * Returns the field itself rather than a copy. The result is null when nothing was read.
	 */
	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		return portInfo;
	}
	
	public SortedMap<String, String> getPMCDefaultValue() {
		return pmcDefaultValue;
	}
	
	public SortedMap<String, String> getPMDefaultValue() {
		return pmDefaultValue;
	}

}
