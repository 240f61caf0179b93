/*
 * Loads source event items from an XML entry in the ELC bundle into a map keyed by resource name
 * and sorted by key. The constructor first checks the entry for a Dependence element. If one gives
 * DependenceFileName, that name plus ".xml" is read; otherwise the original entry is read. During
 * parsing, an SrcKey element with a resource attribute starts an empty list. Each later EventItem
 * becomes an ElcSrcInfo added to that list, and the curKey field links the two kinds of element.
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

public class GetElcSrcInfo {
	private String infoPath;
	private String newPath;
	/**
	 * Remains null when the entry is absent or the reader fails to open.
	 */
	private SortedMap<String, List<ElcSrcInfo>> srcInfo;
	/**
	 * Holds the resource value of the last SrcKey; EventItem elements attach to it.
	 */
	private String curKey;

	/**
	 * The dependency check sets newPath as a side effect, so it has to finish before infoPath is
	 * chosen.
	 */
	public GetElcSrcInfo(String path) {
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
		// Uses |= so the flag stays true once any Dependence element with a file name is seen.
		boolean dependency = false;
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.elc");
		URL fileURL = bundle.getEntry(pathcheck);
		if (fileURL == null) {
			// The constructor reassigns infoPath right after this, so the original path is still
			// tried and simply finds no entry.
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
			// Logged without rethrowing; a partial scan still returns what it found.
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
					// Example: a value of "data/src" yields "data/src.xml". Later Dependence
					// elements overwrite earlier ones.
					newPath = attribute.getValue() + ".xml";
					return true;
				}				
			}
		}
		return false;
	}

	private void readADinfor(String aadinforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.elc");
		// The redirected file is parsed directly; its own Dependence elements are not followed.
		URL fileURL = bundle.getEntry(aadinforPath);
		if (fileURL == null) {
			return;
		}
		try {

			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			// Assigned after the stream opens, so an open failure leaves srcInfo null.
			srcInfo = new TreeMap<String, List<ElcSrcInfo>>();
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					// Called for every start element; anything other than SrcKey returns the
					// current key as it is.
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

	private String getKey(StartElement startElement) {
		if ("SrcKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if ("resource".equalsIgnoreCase(attribute.getName().toString())) {
					curKey = attribute.getValue();
					List<ElcSrcInfo> infos = new ArrayList<>();
					// A resource seen twice gets a fresh empty list, discarding the EventItems
					// stored under it so far.
					srcInfo.put(curKey, infos);
				}
			}
		}
		return curKey;
	}

	private void parseData(String curKey, StartElement startElement) {
		if ("EventItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			ElcSrcInfo info = new ElcSrcInfo();
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// Unnamed attributes are skipped. Every other one goes through all four setters,
				// and only a setter whose name matches takes the value.
				if (attribute.getName().toString().isEmpty()) {
					continue;
				}
				String attr = attribute.getValue();
				String attrname = attribute.getName().toString();
				setItemId(info, attr, attrname);
				setEnName(info, attr, attrname);
				setJpName(info, attr, attrname);
				setRegValue(info, attr, attrname);
			}
			// An SrcKey without a resource attribute adds no list, so the items after it land in
			// the previous resource's list.
			if (srcInfo.containsKey(curKey)) {
				srcInfo.get(curKey).add(info);
			}
		}
	}

	private void setItemId(ElcSrcInfo info, String attr, String attrname) {
		if ("itemId".equalsIgnoreCase(attrname)) {
			info.setItemId(attr);
		}

	}

	private void setEnName(ElcSrcInfo info, String attr, String attrname) {
		if ("enName".equalsIgnoreCase(attrname)) {
			info.setEnName(attr);
		}

	}

	private void setJpName(ElcSrcInfo info, String attr, String attrname) {
		if ("jpName".equalsIgnoreCase(attrname)) {
			info.setJpName(attr);
		}

	}

	private void setRegValue(ElcSrcInfo info, String attr, String attrname) {
		if ("regValue".equalsIgnoreCase(attrname)) {
			info.setRegValue(attr);
		}

	}

	/**
	 * The returned map is the one held by this object, and is null if loading did not start.
	 */
	public SortedMap<String, List<ElcSrcInfo>> getSrcInfo() {
		return srcInfo;
	}

}
