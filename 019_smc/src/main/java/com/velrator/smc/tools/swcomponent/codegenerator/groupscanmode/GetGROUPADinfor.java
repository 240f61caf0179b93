package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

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

/**
 * @brief get and set field values from a xml file
 *
 */
@SuppressWarnings("restriction")
public class GetGROUPADinfor {
	private String adInforPath;
	private String newADPath;
	private SortedMap<String, List<GROUPADinfor>> adInfor;				// AD informations in this ADchannelList.xml
	private SortedMap<String, List<TriggerInformation>> triggerInfo;	// trigger group information in this ADchannelList.xml
	private boolean dependency = false;
	private String curUnitName;											// current unit name when parsing file
	private String curGroup;
	/**
	 * @fn GetGROUPADinfor
	 * @brief @_en Constructor
	 * @param pinpath path of ADchannelList.xml file
	 */
	public GetGROUPADinfor(String pinpath) {
		// A true result means the path from the Dependence element is read instead of pinpath.
		if (checkDependency(pinpath)) {
			adInforPath = newADPath;
		} else {
			adInforPath = pinpath;
		}
		
		readADinfor(adInforPath);
	}
	private boolean checkDependency(String pathcheck) {

		// Paths are resolved inside this plugin's own bundle, so pathcheck is relative to the
		// bundle root.
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode");

		// Find the file where is located within bundle
		URL fileURL = bundle.getEntry(pathcheck);
		// A path with no entry in the bundle returns false, so pinpath is used and nothing is read.
		if (null == fileURL) {
			adInforPath = null;
			dependency = false;
			return dependency;
		}
		try {
			// Create an instance of XMLInputFactory from java stax package
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support is off, so a DOCTYPE in the file is not processed.
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			// Setup a new event reader
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// Loop to read XML file
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					// setPath only ever sets the flag to true, so later elements without a
					// Dependence do not clear it.
					dependency = setPath(event);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			// Parse errors are only logged, and the flag keeps the value it had reached before the
			// failure.
			GRPmodePlugin.logException(e);
		}

		return dependency;
	}
	@SuppressWarnings("unchecked")
	private boolean setPath(XMLEvent event) {
		StartElement startElement = event.asStartElement();

		// Dependence element names the file holding the AD information
		if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {

			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {

				final Attribute attribute = attributes.next();
				// The QName string of a namespaced attribute includes its namespace, so only
				// unprefixed names match here.
				if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
					// The attribute holds the file name without its extension. If several match,
					// the last one wins.
					newADPath = attribute.getValue() + ".xml";
					dependency = true;
				}

			}
		}
		return dependency;
	}
	/**
	 * @fn readADinfor
	 * @brief @_en read all adinformation of ADchannelList.xml file specified by
	 *        ADInforPath
	 */
	@SuppressWarnings("unchecked")
	private void readADinfor(String aadinforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode");

		// Find the file where is located within bundle
		URL fileURL = bundle.getEntry(aadinforPath);
		// On a missing entry the maps are never created, so both getters return null.
		if (null == fileURL) {
			return;
		}
		try {
			// Create an instance of XMLInputFactory from java stax package
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			// Setup a new event reader
			InputStream in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			
			// Read the XML document
			adInfor = new TreeMap<String, List<GROUPADinfor>>();
			triggerInfo = new TreeMap<String, List<TriggerInformation>>();
			
			// Loop to read XML file
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();

				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();

					// For elements other than ADKey this returns the previous unit name, so each
					// ANchannel joins the most recent ADKey.
					curUnitName = setADname(startElement);			// set current unit name
					parseADdata(curUnitName, startElement);			// field values of current unit
				
					setTrigGroup(startElement);						// set trigger group name
					// curGroup carries over in the same way, so each TriggerItem joins the most
					// recent ADTrigger.
					parseTriggerData(curGroup, startElement);		// trigger items of current group

				}
			}
			in.close();
			eventReader.close();
			
		} catch (IOException | XMLStreamException e) {
			GRPmodePlugin.logException(e);
		}
	}
	/**
	 * @fn setADname
	 * @param startElement
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private String setADname(StartElement startElement) {

		if ("ADKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {

			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {

				final Attribute attribute = attributes.next();
				if ("unitname".equalsIgnoreCase(attribute.getName().toString())) {

					// A repeated unitname replaces the earlier list with an empty one, so that
					// unit's earlier channels are lost.
					curUnitName = attribute.getValue();
					// create new list of adinformations for new unit name
					List<GROUPADinfor> adinformations = new ArrayList<GROUPADinfor>();

					// add adinformations list to ADinfor map
					adInfor.put(curUnitName, adinformations);
				}

			}
		}

		return curUnitName;
	}
	/**
	 * @fn parseADdata
	 * @param curUnitName
	 * @param startElement
	 */
	@SuppressWarnings("unchecked")
	private void parseADdata(String curUnitName, StartElement startElement) {

		if ("ANchannel".equalsIgnoreCase(startElement.getName().getLocalPart())) {

			GROUPADinfor adinformation = new GROUPADinfor();

			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {

				final Attribute attribute = attributes.next();
				// Each attribute is offered to every setter, and only the one whose name matches,
				// ignoring case, takes it.
				if (!attribute.getName().toString().isEmpty()) {

					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();

					setChanname(adinformation, attr, attrname);						// set channelname field

					setChanID(adinformation, attr, attrname);					    // set channelID field

					setSampling(adinformation, attr, attrname);						// set inputsampling field
					setSamplingID(adinformation, attr, attrname);                   // set inputsamplingID field
				}

			}

			// ANchannel elements need an ADKey with a unitname before them, since curUnitName is
			// the map key.
			if(adInfor.containsKey(curUnitName)){
				
				adInfor.get(curUnitName).add(adinformation);		// add adinformation to adinformations
			}
		
		}
	}
	
	
	
	private void setTrigGroup(StartElement startElement) {
		if ("ADTrigger".equalsIgnoreCase(startElement.getName().getLocalPart())) {

			@SuppressWarnings("unchecked")
			Iterator<Attribute> attributes = startElement.getAttributes();
			while (attributes.hasNext()) {

				final Attribute attribute = attributes.next();
				// A repeated group name resets that group's list to empty.
				if ("group".equalsIgnoreCase(attribute.getName().toString())) {

					curGroup = attribute.getValue();
					// create new list of trigger informations for new group name
					List<TriggerInformation> triggerInfomations = new ArrayList<TriggerInformation>();

					// add trigger information list to TriggerInfo map
					triggerInfo.put(curGroup, triggerInfomations);
				}

			}
		}
	}
	
	/**
	 * @fn parseTriggerData
	 * @param curGroup
	 * @param startElement
	 */
	@SuppressWarnings("unchecked")
	private void parseTriggerData(String curGroup, StartElement startElement) {

		if ("TriggerItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {

			Iterator<Attribute> attributes = startElement.getAttributes();
			TriggerInformation triggerItem = new TriggerInformation();
			while (attributes.hasNext()) {

				final Attribute attribute = attributes.next();
				if (!attribute.getName().toString().isEmpty()) {

					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					setTrigItemId( triggerItem, attr, attrname);								    // set itemID field

					setTrigItemName( triggerItem, attr, attrname);					    // set itemName field

					setTrigItemNameJp(triggerItem, attr, attrname);						// set itemNameJp field
					
					setTrigItemTagKey(triggerItem, attr, attrname);								    // set itemTagKey field

					setTrigItemTagValue(triggerItem, attr, attrname);					    // set  itemTagValue field

				}

			}

			// There is no presence check here, so a TriggerItem must follow an ADTrigger that
			// carries a group attribute.
			triggerInfo.get(curGroup).add(triggerItem);		// add triggerItem information to current group name
		
		}
	}
	
	private void setSamplingID(GROUPADinfor adinformation, String attr, String attrname) {
		// set inputsamplingID field
		if ("inputsamplingID".equalsIgnoreCase(attrname)) {
			adinformation.setSamplingID(attr);
		}
	}
	
	/**
	 * @fn setSampling
	 * @param adinformation
	 * @param attr
	 * @param attrname
	 */
	private void setSampling(GROUPADinfor adinformation, String attr, String attrname) {
		// set inputsampling field
		if ("inputsampling".equalsIgnoreCase(attrname)) {
			adinformation.setSampling(attr);
		}
	}
	/**
	 * @fn setChanID
	 * @param adinformation
	 * @param attr
	 * @param attrname
	 */
	private void setChanID(GROUPADinfor adinformation, String attr, String attrname) {
		// set channelID field
		if ("channelID".equalsIgnoreCase(attrname)) {
			adinformation.setChanID(attr);
		}
	}
	/**
	 * @fn setChanname
	 * @param adinformation
	 * @param attr
	 * @param attrname
	 */
	private void setChanname(GROUPADinfor adinformation, String attr, String attrname) {
		// set channelname field
		if ("channelname".equalsIgnoreCase(attrname)) {
			adinformation.setChanname(attr);
		}
	}
	
	private void setTrigItemId(TriggerInformation item, String attr, String attrname) {
		// set triggeritem field
		if ("itemId".equalsIgnoreCase(attrname)) {
			item.setItemId(attr);
		}
	}

	private void setTrigItemName(TriggerInformation item, String attr, String attrname) {
		// set triggeritem field
		if ("itemName".equalsIgnoreCase(attrname)) {
			item.setItemName(attr);
		}
	}
	
	private void setTrigItemNameJp(TriggerInformation item, String attr, String attrname) {
		// set triggeritem field
		if ("itemName-JP".equalsIgnoreCase(attrname)) {
			item.setItemNameJp(attr);
		}
	}
	
	private void setTrigItemTagKey(TriggerInformation item, String attr, String attrname) {
		// set triggeritem field
		if ("itemTagKey".equalsIgnoreCase(attrname)) {
			item.setItemTagKey(attr);
		}
	}
	
	private void setTrigItemTagValue(TriggerInformation item, String attr, String attrname) {
		// set triggeritem field
		if ("itemTagValue".equalsIgnoreCase(attrname)) {
			item.setItemTagValue(attr);
		}
	}
	


	/**
	 * @fn getADInfo
	 * @brief @_en get ADinformations
	 * @return a map with list of AD informations of each unit
	 */
	public SortedMap<String, List<GROUPADinfor>> getADInfo() {
		// Returns the field itself, so changes made by callers show up in this reader's map.
		return adInfor;
	}
	
	/**
	 * @fn getTriggerInfo
	 * @brief @_en get Trigger informations
	 * @return a map with list of triggerItem of each group
	 */
	public SortedMap<String, List<TriggerInformation>> getTriggerInfo() {
		return triggerInfo;
	}
}
