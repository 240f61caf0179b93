/*
 * Loads port pin descriptions from an XML resource in this plug-in's bundle into a map from port
 * name to its list of pins, with keys ordered by MapKeyComparator. The constructor first scans the
 * given file for a Dependence element. If that element names a DependenceFileName, the file under
 * resource/PortInformation is read instead. All reading happens in the constructor, and parse or
 * I/O errors are logged, leaving whatever had been built.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.PortUtility;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;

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
	 * This stays null when the resource is missing or fails to open, because the map is created
	 * only after the stream and reader exist.
	 */
	private SortedMap<String, ArrayList<PortPin>> portInfo;

	public GetdevicePORTinformation(String pinpath) {
		// checkDependency sets newpinpath as a side effect through setPath, so it must run before
		// newpinpath is read here.
		if (checkDependency(pinpath)) {//dependence file path
			pininforPath = newpinpath;
		} else {
			pininforPath = pinpath;//given file
		}
		readPininfor(pininforPath);
	}

	// use DependenceInformationXML file
	private boolean checkDependency(String pathcheck) {
		boolean dependency = false;
		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pathcheck);
		if (fileURL == null) {
			pininforPath = null;
			dependency = false;
			return dependency;
		} else {
			try {
				XMLInputFactory inputFactory = XMLInputFactory.newInstance();

				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);// Ignore DTD parsing
				InputStream in = fileURL.openStream();
				XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

				while (eventReader.hasNext()) {
					XMLEvent event = eventReader.nextEvent();

					if (event.isStartElement()) {
						// Every start element is scanned, so once dependency is true it stays
						// true. If several Dependence attributes appear, the last one read decides
						// newpinpath.
						dependency = setPath(dependency, event);
					}
				}
				in.close();
				eventReader.close();

				return dependency;
			} catch (IOException | XMLStreamException e) {
				PortUtility.logException(e.getMessage(), e);
			}

			return dependency;
		}
	}

	private boolean setPath(boolean dependency, XMLEvent event) {
		StartElement startElement = event.asStartElement();
		if ("Dependence".equals(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();

				// QName.toString includes any namespace in braces, so only unqualified attribute
				// names match here.
				if ("DependenceFileName".equals(attribute.getName().toString())) {
					// For example, DependenceFileName="devA" gives the bundle-relative path
					// "resource/PortInformation/devA.xml".
					newpinpath = "resource/PortInformation/" + attribute.getValue() + ".xml";
					dependency = true;
				}
			}

			return dependency;
		} else {
			return dependency;
		}
	}
	//read xml file
	private void readPininfor(String pininforPath) {
		Bundle bundle = PortUtility.getBundle();
		URL fileURL = bundle.getEntry(pininforPath);

		if (fileURL == null) {
			return;
		} else {
			try {
				InputStream in = fileURL.openStream();
				XMLInputFactory inputFactory = XMLInputFactory.newInstance();

				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);// Ignore DTD parsing
				XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
				portInfo = new TreeMap<String, ArrayList<PortPin>>(new MapKeyComparator());
				String curPortName = "";

				while (eventReader.hasNext()) {
					XMLEvent event = eventReader.nextEvent();

					if (event.isStartElement()) {
						StartElement startElement = event.asStartElement();
						// setPORTname runs first, so a PORTKey element opens a new list before any
						// pins are added. Each later PORTpin then joins the most recent port.
						curPortName = setPORTname(curPortName, startElement);//port name
						setPininfor(curPortName, startElement);//port pin information
					}
				}

				in.close();
				eventReader.close();

				return;
			} catch (IOException | XMLStreamException e) {
				PortUtility.logException(e.getMessage(), e);
			}

			return;
		}
	}

	private String setPORTname(String curPortName, StartElement startElement) {
		if ("PORTKey".equals(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();

				if ("portName".equals(attribute.getName().toString())) {
					curPortName = attribute.getValue();
					ArrayList<PortPin> portPins = new ArrayList<PortPin>();

					// A repeated portName replaces the earlier list and discards the pins already
					// collected under it.
					portInfo.put(curPortName, portPins);
				}
			}

			return curPortName;
		}

		return curPortName;
	}

	private void setPininfor(String curPortName, StartElement startElement) {
		if ("PORTpin".equals(startElement.getName().getLocalPart())) {
			PortPin tmpPortPin = new PortPin();

			Iterator<?> attributes = startElement.getAttributes();

			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();

				if (attribute.getName().toString().isEmpty()) {
					continue;
				}

				String key = attribute.getName().toString();
				String attr = attribute.getValue();

				// Known attribute names map to PortPin setters, and any other attribute is
				// ignored.
				switch (key) {
				case "pinName":
					tmpPortPin.setPinName(attr);
					break;
				case "IO":
					tmpPortPin.setPinInputOutput(attr);
					break;
				case "PCR":
					tmpPortPin.setPullup(attr);
					break;
				case "NCODR":
					tmpPortPin.setNchOpenDrain(attr);
					break;
				case "DSCR":
					tmpPortPin.setOutputCurrent(attr);
					break;
				case "EOFR":
					tmpPortPin.setElcEdgeDetect(attr);
					break;
				case "EOSR":
					tmpPortPin.setElcOutput(attr);
					break;
				default:
				}
			}

			// A pin seen before any PORTKey has curPortName "". It is kept only if some port is
			// stored under that key.
			if (portInfo.containsKey(curPortName)) {
				ArrayList<PortPin> pPins = portInfo.get(curPortName);

				pPins.add(tmpPortPin);
			}
		}
	}

	/**
	 * This only stores the path. It does not reread the file, so portInfo is unchanged.
	 */
	public void setPath(String path) {
		pininforPath = path;
	}

	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		return portInfo;
	}
}
