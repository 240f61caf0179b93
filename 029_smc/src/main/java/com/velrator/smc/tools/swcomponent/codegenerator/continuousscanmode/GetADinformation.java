/*
 * Loads AD channel and trigger definitions from an XML file packaged in the plugin bundle, using a
 * StAX event reader. The constructor first scans the given file for a Dependence element. If one
 * carries a DependenceFileName, that name plus ".xml" is read instead of the given file. During
 * reading, each ADKey element opens a list for its unit name, each following ANchannel element is
 * appended to the current unit's list, and each TriggerItem becomes a TriggerInformation. Results
 * are then read through getADInfo and getTriggerInfo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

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

public class GetADinformation {
	/**
	 * The path actually read: either the constructor argument or the dependency target.
	 */
	private String adInforPath;
	/**
	 * Set by setPath from a DependenceFileName attribute with ".xml" appended.
	 */
	private String newADPath;
	/**
	 * Unit name to its channels, kept in key order by the TreeMap; null until readADinfor finds
	 * the file.
	 */
	private SortedMap<String, List<ADinformation>> adInfo;
	private List<TriggerInformation> triggerInfo;
	/**
	 * Once true it stays true, because setPath only ever sets it and checkDependency stores
	 * setPath's result back into it.
	 */
	private boolean dependency = false;
	/**
	 * Unit of the most recent ADKey element, so channels must follow their ADKey in document
	 * order.
	 */
	private String curUnitName;

	public GetADinformation(String pinpath) {
		if(checkDependency(pinpath)){
			adInforPath = newADPath;
		} else {
			adInforPath = pinpath;
		}
		readADinfor(adInforPath);
	}

	private boolean checkDependency(String pathcheck) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode");
		URL fileURL = bundle.getEntry(pathcheck);
		if(fileURL == null ) {
			//if file not found
			adInforPath = null;
			dependency = true;
			return dependency;
		}
		try (InputStream in = fileURL.openStream()) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support is off, so DOCTYPE declarations and external entities are not processed.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// The whole file is scanned, so when several Dependence elements name a file, the last
			// one wins.
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					dependency = setPath(event);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			CSMPlugin.logException(e);
		}
		return dependency;
	}

	
	private boolean setPath(XMLEvent event) {
		StartElement startElement = event.asStartElement();

		if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// QName.toString() includes a "{uri}" prefix for namespaced attributes, so only
				// unqualified attribute names match here.
				if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
					newADPath = attribute.getValue() + ".xml";
					dependency = true;
				}
			}
		}
		return dependency;
	}

	private void readADinfor(String aadinforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode");
		URL fileURL = bundle.getEntry(aadinforPath);
		if(fileURL == null ) {
			return;
		}
		try (InputStream in = fileURL.openStream()) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			// Both collections are created only once the file is found, so a missing file leaves
			// them null.
			adInfo = new TreeMap<String, List<ADinformation>>();
			triggerInfo = new ArrayList<TriggerInformation>();
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					// Every start element goes through all three handlers, each acting only on its
					// own element name, so one pass builds units, channels and triggers together.
					curUnitName = setADname(startElement);
					parseADdata(curUnitName, startElement);
					parseTriggerData(startElement);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			CSMPlugin.logException(e);
		}
	}

	private String setADname(StartElement startElement) {
		// An ADKey without unitname keeps the previous unit, and a repeated unitname replaces that
		// unit's list with an empty one.
		if ("ADKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if ("unitname".equalsIgnoreCase(attribute.getName().toString())) {
					curUnitName = attribute.getValue();
					List<ADinformation> adinformations = new ArrayList<ADinformation>();
					adInfo.put(curUnitName, adinformations);
				}
			}
		}
		return curUnitName;
	}

	private void parseADdata(String curUnitName, StartElement startElement) {
		if ("ANchannel".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			ADinformation adinformation = new ADinformation();

			Iterator<?> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				// Each attribute is offered to all four setters; only the setter whose name
				// matches, ignoring case, stores it.
				if(!attribute.getName().toString().isEmpty()){
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					setChanname(adinformation, attr, attrname);
					setChanID(adinformation, attr, attrname);
					setSampling(adinformation, attr, attrname);
					setSamplingID(adinformation,attr,attrname);
				}
			}
			// A channel is stored only under a unit name already registered by an ADKey element.
			if(adInfo.containsKey(curUnitName)) {
				adInfo.get(curUnitName).add(adinformation);
			}
		}
	}

	private void parseTriggerData(StartElement startElement) {
		if("TriggerItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes();
			TriggerInformation triggerItem = new TriggerInformation();
			while(attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				if(!attribute.getName().toString().isEmpty()){
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					setTrigItemId(triggerItem, attr, attrname);
					setTrigItemName(triggerItem, attr, attrname);
					setTrigItemNameJp(triggerItem, attr, attrname);
					setTrigItemTagKey(triggerItem, attr, attrname);
					setTrigItemTagValue(triggerItem, attr, attrname);
				}
			}
			// Added even when none of the five attributes is present, leaving those fields unset.
			triggerInfo.add(triggerItem);
		}
	}

	private void setSamplingID(ADinformation adinformation, String attr, String attrname) {
		if ("inputsamplingID".equalsIgnoreCase(attrname)) {
			adinformation.setSamplingID(attr);
		}
	}

	private void setSampling(ADinformation adinformation, String attr, String attrname) {
		if ("inputsampling".equalsIgnoreCase(attrname)) {
			adinformation.setSampling(attr);
		}
	}

	private void setChanID(ADinformation adinformation, String attr, String attrname) {
		if ("channelID".equalsIgnoreCase(attrname)) {
			adinformation.setChanID(attr);
		}
	}

	private void setChanname(ADinformation adinformation, String attr, String attrname) {
		if ("channelname".equalsIgnoreCase(attrname)) {
			adinformation.setChanname(attr);
		}
	}

	private void setTrigItemId(TriggerInformation item, String attr, String attrname) {
		if("itemId".equalsIgnoreCase(attrname)) {
			item.setItemId(attr);
		}
	}

	private void setTrigItemName(TriggerInformation item, String attr, String attrname) {
		if("itemName".equalsIgnoreCase(attrname)) {
			item.setItemName(attr);
		}
	}

	private void setTrigItemNameJp(TriggerInformation item, String attr, String attrname) {
		if("itemName-JP".equalsIgnoreCase(attrname)) {
			item.setItemNameJp(attr);
		}
	}

	private void setTrigItemTagKey(TriggerInformation item, String attr, String attrname) {
		if("itemTagKey".equalsIgnoreCase(attrname)) {
			item.setItemTagKey(attr);
		}
	}

	private void setTrigItemTagValue(TriggerInformation item, String attr, String attrname) {
		if("itemTagValue".equalsIgnoreCase(attrname)) {
			item.setItemTagValue(attr);
		}
	}

	/**
	 * Returns the internal map itself, so callers' changes affect this object's data.
	 */
	public SortedMap<String, List<ADinformation>> getADInfo() {
		return adInfo;
	}
	
	public List<TriggerInformation> getTriggerInfo() {
		// Callers get a fresh copy; if the file was never read, triggerInfo is null and addAll
		// throws NullPointerException.
		List<TriggerInformation> outList = new ArrayList<TriggerInformation>();
		outList.addAll(triggerInfo);
		return outList;
	}
}
