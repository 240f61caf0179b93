/*
 * Loads a device's port table from an XML resource in the plug-in bundle into sorted maps. The
 * constructor first scans the given file for a Dependence element; if one names another file under
 * resource/PortInformation, that file is read instead, and only this one level of redirection is
 * followed. readPininfor then walks start elements in document order. A PORTKey with portName
 * opens a pin list for that port and may carry pmcDefault and pmDefault strings, and each
 * following PORTpin becomes a PortPin appended to the current port. All parsing happens in the
 * constructor; the getters only hand back the resulting maps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;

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

/*******************************************************************************
 * This class is to read the PortInformation.xml and put the information in ArrayList.
 ******************************************************************************/
public class GetdevicePORTinformation {
	//define variable
	private String pininforPath = "";
	/**
	 * Set by setPath while scanning for a Dependence element; it keeps its initial value when no
	 * such element is found.
	 */
	private String newpinpath = "";
	/**
	 * Pin lists keyed by port name and ordered by MapKeyComparator, so P2 sorts before P10; null
	 * until readPininfor opens the file.
	 */
	private SortedMap<String, ArrayList<PortPin>> portInfo;
	//default Value
	protected SortedMap<String, String> pmcDefaultValue;
	/**
	 * Together with pmcDefaultValue above, these maps hold per-port defaults from the pmDefault
	 * and pmcDefault attributes, in plain string order, only for ports that carry them.
	 */
	protected SortedMap<String, String> pmDefaultValue;
	/**
	 * Pending defaults from the latest PORTKey element; readPininfor moves them into the maps once
	 * a port name is known and then empties them.
	 */
	protected String pmDefaultValueStr = "";
	protected String pmcDefaultValueStr = "";

	public GetdevicePORTinformation(String pinpath) {
		if (checkDependency(pinpath)) {
			pininforPath = newpinpath;
		} else {
			pininforPath = pinpath;
		}
		readPininfor(pininforPath);
	}

	// This function is to check <Dependence id="" 
	// DependenceFileName=""></Depended> in PortInformation.xml
	private boolean checkDependency(String pathcheck) {
		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pathcheck);
		boolean dependency = false;
		 
		// A missing entry also reports true, so the constructor switches to newpinpath, which this
		// scan never set.
		if (fileURL == null) {
			pininforPath = null;
			dependency = true;
			return dependency; // end this function
		}
			
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Turns off DTD support, so a DOCTYPE in the resource is not processed.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			// read the XML document
			while (eventReader.hasNext()) {
				// The whole document is read even after a match, so if several Dependence elements
				// appear, the last DependenceFileName wins.
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					// Get information about "Dependence" and return "true" if "Dependence" exists
					dependency = setPath(dependency, event);
				}
			}
			in.close();//close file
			eventReader.close();
			return dependency;
		} catch (IOException | XMLStreamException e) {
			// On a read or parse failure the error is only logged, and the flag reached so far is
			// returned.
			PortUtility.logException(e);//print error
		}
		return dependency;
	}
	
	//Get information about "Dependence"
	private boolean setPath(boolean dependency, XMLEvent event) {
		
		// The incoming flag comes back unchanged unless this is a Dependence element with
		// DependenceFileName, so once true it stays true.
		StartElement startElement = event.asStartElement();//get the line that like <....>
		if ("Dependence".equals(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();//get the attribute
			//get DependenceFileName from attributes
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// QName.toString puts a {namespace} prefix before names that have a namespace, so
				// here and in the other name checks only unqualified attributes match.
				if ("DependenceFileName".equals(attribute.getName().toString())) {
					// DependenceFileName="abc" gives resource/PortInformation/abc.xml, resolved
					// against the bundle root rather than the original file's folder.
					newpinpath = "resource/PortInformation/" + attribute.getValue() + ".xml";
					dependency = true;
				}
			}
		} else {
			return dependency;
		}
		return dependency;
	}

	// This function is to read PortInformation.xml and put the information in ArrayList.
	private void readPininfor(String pininforPath) {
		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pininforPath);
		// With no entry the maps are never created, and the getters return null.
		if (fileURL == null) {
			return; // end this function
		}
		
		try {
			InputStream in = fileURL.openStream();
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			//define PortInfo, PMCDefaultValue and PMDefaultValue
			portInfo = new TreeMap<String, ArrayList<PortPin>>(new MapKeyComparator());
			pmcDefaultValue = new TreeMap<String, String>();
			pmDefaultValue = new TreeMap<String, String>();

			String curPortName = "";
			
			// read the XML document
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();//get the line that like <....>
					// Get information about "PORTKey"
					curPortName = setPORTname(curPortName, startElement);
					//set port information
					if (!curPortName.isEmpty()) {
						// Defaults are pending only after a PORTKey, and setPORTname has already
						// run, so they are stored under the port that element names, or under the
						// current port if it names none.
						if (!pmDefaultValueStr.isEmpty()) {
							pmDefaultValue.put(curPortName, pmDefaultValueStr);
							pmDefaultValueStr = "";
						}
						if (!pmcDefaultValueStr.isEmpty()) {
							pmcDefaultValue.put(curPortName, pmcDefaultValueStr);
							pmcDefaultValueStr = "";
						}
					}
					// Pins attach to whatever port name is current here, so each PORTpin must
					// follow its PORTKey in the document.
					setPininfor(curPortName, startElement);
				}
			}
			in.close();//close file
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			PortUtility.logException(e);//print error 
		}
	}
	
	//get port name
	private String setPORTname(String curPortName, StartElement startElement) {
		// Any other element, or a PORTKey without portName, leaves the current port name as it
		// was.
		if ("PORTKey".equals(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();//get the attribute
			//get port information
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if ("portName".equals(attribute.getName().toString())) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> portPins = new ArrayList<PortPin>();
					// Putting a name again replaces its list and drops the pins gathered so far;
					// MapKeyComparator treats P02 and P2 as equal, so they count as one port.
					portInfo.put(curPortName, portPins);
				} else if ("pmcDefault".equals(attribute.getName().toString())) {
					pmcDefaultValueStr = attribute.getValue();
				} else if ("pmDefault".equals(attribute.getName().toString())) {
					pmDefaultValueStr = attribute.getValue();
				}
			}
		} else {
			return curPortName;
		}
		return curPortName;
	}
	
	//get Pin information
	private void setPininfor(String curPortName, StartElement startElement) {
		if ("PORTpin".equals(startElement.getName().getLocalPart())) {
			PortPin portPin = new PortPin();//define an object
			Iterator<?> attributes = startElement.getAttributes();//get the attribute
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if (!attribute.getName().toString().isEmpty()) {
					// Each attribute is offered to all eleven setters, and each setter writes only
					// on its own name, so unknown attributes are ignored; PMCTRegistor="1", for
					// example, reaches only setPMCT.
					String attr = attribute.getValue();
					//get Pin information
					setPinName(portPin, attribute, attr);
					setIO(portPin, attribute, attr);
					setPullup(portPin, attribute, attr);
					setTTLbuffer(portPin, attribute, attr);
					setInputBuffer(portPin, attribute, attr);
					setNchan(portPin, attribute, attr);
					setOutputCurrent(portPin, attribute, attr);
					setCCS15(portPin, attribute, attr);
					setPMC(portPin, attribute, attr);
					setPMCT(portPin, attribute, attr);
					setPMCE(portPin, attribute, attr);					
				}
			}
			//put the information in array
			if (portInfo.containsKey(curPortName)) {
				// A pin seen before any PORTKey with a portName has no list to join and is
				// dropped.
				portInfo.get(curPortName).add(portPin);
			}
			
		} else {
			return;
		}
	}
	
	//set information
	private void setPinName(PortPin portPin, Attribute attribute, String attr) {
		if ("pinName".equals(attribute.getName().toString())) {
			portPin.setPinName(attr); //Pin name
		}
	}
	private void setIO(PortPin portPin, Attribute attribute, String attr) {
		if ("PinInputOutput".equals(attribute.getName().toString())) {
			portPin.setPinInputOutput(attr);//Pin Input/Output
		}
	}
	private void setPullup(PortPin portPin, Attribute attribute, String attr) {
		if ("PullupRegistor".equals(attribute.getName().toString())) {
			portPin.setPullup(attr);//Pullup information
		}
	}
	private void setTTLbuffer(PortPin portPin, Attribute attribute, String attr) {
		if ("TTLbuffer".equals(attribute.getName().toString())) {
			portPin.setTTLbuffer(attr);//TTL buffer information
		}
	}
	private void setInputBuffer(PortPin portPin, Attribute attribute, String attr) {
		if ("InputBuffer".equals(attribute.getName().toString())) {
			portPin.setInputBuffer(attr);//Input Buffer information
		}
	}
	private void setNchan(PortPin portPin, Attribute attribute, String attr) {
		if ("NchOpenDrain".equals(attribute.getName().toString())) {
			portPin.setNchOpenDrain(attr);//N ch Open Drain information
		}
	}
	private void setOutputCurrent(PortPin portPin, Attribute attribute, String attr) {
		// The CCDERegistor attribute is what fills the output current field.
		if ("CCDERegistor".equals(attribute.getName().toString())) {
			portPin.setOutputCurrent(attr);//Output Current information
		}
	}
	private void setCCS15(PortPin portPin, Attribute attribute, String attr) {
		if ("CCS15".equals(attribute.getName().toString())) {
			portPin.setCCS15(attr);//CCS15Use information
		}
	}

	private void setPMC(PortPin portPin, Attribute attribute, String attr) {
		// PMCARegistor fills the plain PMC field, while PMCTRegistor and PMCERegistor below fill
		// their own.
		if ("PMCARegistor".equals(attribute.getName().toString())) {
			portPin.setPMC(attr);//PMC Register information
		}
	}
	private void setPMCT(PortPin portPin, Attribute attribute, String attr) {
		if ("PMCTRegistor".equals(attribute.getName().toString())) {
			portPin.setPMCT(attr);//PMC Register information
		}
	}	
	
	private void setPMCE(PortPin portPin, Attribute attribute, String attr) {
		if ("PMCERegistor".equals(attribute.getName().toString())) {
			portPin.setPMCE(attr);//PMC Register information
		}
	}	

	/******************** Accessors ********************/
	public void setPath(String path) {
		// Only stores the path; nothing is reread, so the getters keep returning what the
		// constructor loaded.
		pininforPath = path;
	}

	/**
	 * Returns the map object itself, so a change one caller makes is seen by every other caller.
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
