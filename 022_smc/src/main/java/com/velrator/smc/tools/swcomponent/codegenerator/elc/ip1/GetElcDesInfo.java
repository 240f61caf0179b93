/*
 * Loads destination module descriptions from an XML entry in the ELC code generator bundle into a
 * map sorted by key. The constructor first scans the given entry for a Dependence element. If one
 * names another file, that file is read instead; otherwise the given entry is read. The second
 * pass walks start elements in document order: each DesKey with a type attribute opens a new list
 * under that key, and each later Module becomes an ElcDesInfo appended to the list of the latest
 * key. The curKey field carries that key from one element to the next.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ELCPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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

public class GetElcDesInfo {

	private String infoPath;
	private String newPath;
	/**
	 * Stays null when the bundle entry is missing, so getDesInfo can return null.
	 */
	private SortedMap<String, List<ElcDesInfo>> desInfo;
	/**
	 * Key of the most recent DesKey; Module elements are filed under it, so the order of elements
	 * in the XML decides the grouping.
	 */
	private String curKey;

	/**
	 * checkDependency must run first because it fills newPath, which is used only when it returns
	 * true.
	 */
	public GetElcDesInfo(String path) {
		if(checkDependency(path)) {
			infoPath = newPath;
		} else {
			infoPath = path;
		}
		
		readADinfor(infoPath);
	}
	
	/**
	 * Check if there is another .xml file depending
	 * @param pathcheck
	 * @return boolean
	 */
	private boolean checkDependency(String pathcheck) {
		// Combined with |= so one Dependence element anywhere is enough; the rest of the document
		// is still read to its end.
		boolean dependency = false;
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.elc");
		URL fileURL = bundle.getEntry(pathcheck);
		if (fileURL == null) {
			// The constructor overwrites infoPath right after this, so a missing entry is passed
			// on unchanged and readADinfor then returns without loading.
			infoPath = null;
			return false;
		}
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					dependency |= setPath(event);
				}

			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			// Read and parse failures are logged rather than thrown, and any dependency found
			// before the failure still counts.
			ELCPlugin.logException(e);
		}
		return dependency;
	}
	
	/**
	 * get path of the another .xml if exist
	 * @param event
	 * @return boolean
	 */
	private boolean setPath(XMLEvent event) {
		StartElement startElement = event.asStartElement();
		if ( "Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
					// The extension is appended, so DependenceFileName="sub/other" gives
					// "sub/other.xml". Each matching element overwrites newPath, so with several
					// Dependence elements the last one read wins.
					newPath = attribute.getValue() + ".xml";
					return true;
				}				
			}
		}
		return false;
	}

	private void readADinfor(String aadinforPath) {

		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.elc");
		// Only one level of redirection: the dependency file is read here without being checked
		// for a Dependence element of its own.
		URL fileURL = bundle.getEntry(aadinforPath);
		if (fileURL == null) {
			return;
		}

		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			// The map is created only after the stream and reader open, so a failure there leaves
			// desInfo null.
			desInfo = new TreeMap<String, List<ElcDesInfo>>();
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					// getKey runs on every start element and returns curKey unchanged for anything
					// that is not a DesKey.
					curKey = getKey(startElement);
					// collect data
					parseData(curKey, startElement);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			ELCPlugin.logException(e);
		}
	}

	private String getKey(StartElement startElement) { // <DesKey>
		if ("DesKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if ("type".equalsIgnoreCase(attribute.getName().toString())) {
					curKey = attribute.getValue();
					List<ElcDesInfo> infos = new ArrayList<>();
					// A repeated type value replaces the earlier list with an empty one, which
					// drops the Modules already collected for that key.
					desInfo.put(curKey, infos);
				}
			}
		}
		return curKey;
	}

	private void parseData(String curKey, StartElement startElement) {
		if ("Module".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			ElcDesInfo info = new ElcDesInfo();
			Iterator<?> attributes = startElement.getAttributes(); // <Module>
			// collect data
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// Each remaining attribute is offered to every setter below. Their names differ
				// even ignoring case, so at most one setter takes it.
				if (attribute.getName().toString().isEmpty()) {
					continue;
				}
				String attr = attribute.getValue();
				String attrname = attribute.getName().toString();
				setModuleId(info, attr, attrname);
				setEnName(info, attr, attrname);
				setJpName(info, attr, attrname);
				setRegName(info, attr, attrname);
				setBitName(info, attr, attrname);
				setOpType(info, attr, attrname);
				setPeripheral(info, attr, attrname);
			}
			// A DesKey without a type attribute creates no list and leaves curKey as it was, so
			// the Modules after it join the previous key's list.
			if (desInfo.containsKey(curKey)) {
				desInfo.get(curKey).add(info);
			}
		}
	}

	private void setModuleId(ElcDesInfo info, String attr, String attrname) {
		if ("moduleId".equalsIgnoreCase(attrname)) {
			info.setModuleId(attr);
		}
	}

	private void setEnName(ElcDesInfo info, String attr, String attrname) {
		if ("enName".equalsIgnoreCase(attrname)) {
			info.setEnName(attr);
		}
	}

	private void setJpName(ElcDesInfo info, String attr, String attrname) {
		if ("jpName".equalsIgnoreCase(attrname)) {
			info.setJpName(attr);
		}
	}

	private void setRegName(ElcDesInfo info, String attr, String attrname) {
		if ("regName".equalsIgnoreCase(attrname)) {
			info.setRegName(attr);
		}
	}

	private void setBitName(ElcDesInfo info, String attr, String attrname) {
		if ("bitName".equalsIgnoreCase(attrname)) {
			info.setBitName(attr);
		}

	}

	private void setOpType(ElcDesInfo info, String attr, String attrname) {
		if ("opType".equalsIgnoreCase(attrname)) {
			info.setOpType(attr);
		}

	}

	private void setPeripheral(ElcDesInfo info, String attr, String attrname) {
		if ("peripheral".equalsIgnoreCase(attrname)) {
			info.setPeripheral(attr);
		}
	}

	/**
	 * Returns the map held by this object, so changes a caller makes affect this object's state.
	 */
	public SortedMap<String, List<ElcDesInfo>> getDesInfo() {
		return desInfo;
	}

}
