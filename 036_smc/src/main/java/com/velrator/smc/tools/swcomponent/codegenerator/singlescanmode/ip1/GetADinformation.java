/*
 * Loads analog channel and trigger descriptions from an XML resource inside a fixed plug-in
 * bundle. The constructor first scans the given file for a Dependence element that redirects to a
 * file under resource/ADChannelInfor. It then parses whichever file was chosen in one streaming
 * pass. That pass files each channel entry under the unit name of the most recent ADKey element
 * and collects every TriggerItem into a list. Callers read the results afterwards through
 * getADInfo and getTriggerInfo. The map and the list are created only once the chosen resource has
 * been opened.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1;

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
	
	private String adinforPath = "";
	private String newpinpath = "";	
	/**
	 * Keyed by unit name in sorted string order; each list keeps its channels in document order.
	 */
	private SortedMap<String, ArrayList<ADinformation>> ADinfor;
	private List<TriggerInformation> triggerInfo;
	
    /**
     * The dependency check must run first, because it is what sets newpinpath, which the
     * constructor then prefers over the given path.
     */
    public GetADinformation(String pinpath) {
    	
    	if(Checkdependency(pinpath)){
    		//if true, use the new path
    		adinforPath = newpinpath;
    	}
    	else {
    		//if false, use the original path
    		adinforPath = pinpath;
    	}
    	readPininfor(adinforPath);
    }
    
	/**
	 * Returns true when a Dependence element carries a DependenceFileName attribute, and also when
	 * the entry cannot be found in the bundle. If several carry it, the last one sets newpinpath;
	 * for example DependenceFileName="X" gives resource/ADChannelInfor/X.xml. A read or parse
	 * error is printed, and whatever was found before it still counts.
	 */
	private boolean Checkdependency(String pathcheck)  {	
		
		boolean useddependence = false;
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode");
		URL fileURL = bundle.getEntry(pathcheck);	
		if (fileURL == null) {
			
			adinforPath = null;
			useddependence = true;
            return useddependence;			
		}
		
		try (InputStream in = fileURL.openStream()) {

			XMLInputFactory inputFactory = XMLInputFactory.newInstance() ;
			//Disable external entity loading
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			XMLEventReader eventReader =  inputFactory.createXMLEventReader(in);
			XMLEvent event;
			StartElement startElement;

			
			//read the xml file to get information
			while (eventReader.hasNext()) {
			
				event = eventReader.nextEvent();
				if(event.isStartElement()){
					startElement  = event.asStartElement();
					if("Dependence".equals(startElement.getName().getLocalPart())){					
						Iterator<?> attributes = startElement.getAttributes(); 
						while(attributes.hasNext()){

							Attribute attribute = (Attribute) attributes.next();
							if (attribute.getName().toString().equals("DependenceFileName")){
									
								newpinpath ="resource/ADChannelInfor/"+  attribute.getValue() + ".xml";
								useddependence = true;
							}
						}
											
					}
				}
			}				
			in.close();
			eventReader.close();			

		} catch (IOException e) {	
			e.printStackTrace();
		}catch (XMLStreamException e) {
			e.printStackTrace();
		}		
		return useddependence;
	}

    
	/**
	 * Creates both collections before the first event, so a file that opens but holds no matching
	 * elements gives an empty map and an empty list rather than null.
	 */
	private void readPininfor(String aadinforPath) {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode");
		URL fileURL = bundle.getEntry(aadinforPath);	
		if (fileURL == null) {
			return;
		}
		
		try (InputStream in = fileURL.openStream()) {

			XMLInputFactory inputFactory = XMLInputFactory.newInstance() ;
			//Disable external entity loading
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			XMLEventReader eventReader =  inputFactory.createXMLEventReader(in);
			XMLEvent event;
			StartElement startElement;
			

			ADinfor=new TreeMap<String, ArrayList<ADinformation>>();
			triggerInfo = new ArrayList<TriggerInformation>();
			
			ADinformation adinformation;
			ArrayList<ADinformation> adinformations;
			Iterator<?> attributes;
			Attribute attribute;
			String unitname ="";
			String attr =null;
				
			//read the xml file to get information
			while (eventReader.hasNext()) {
			
				event = eventReader.nextEvent();
				if(event.isStartElement()){
					startElement  = event.asStartElement();
					// ADKey and ANchannel tag names are matched case-sensitively here, unlike
					// TriggerItem.
					if("ADKey".equals(startElement.getName().getLocalPart())){					
						attributes = startElement.getAttributes(); 
						while(attributes.hasNext()){

							attribute = (Attribute) attributes.next();
							if (attribute.getName().toString().equals("unitname")){
								unitname = attribute.getValue();																		
								// A repeated unit name replaces its list, dropping the channels
								// gathered under the earlier occurrence.
								adinformations = new ArrayList<ADinformation>();
								ADinfor.put(unitname, adinformations);	
							}
						}										
					}
					
					if( "ANchannel".equals(startElement.getName().getLocalPart()) ) {

						// Unknown attribute names are ignored, and any attribute that is absent
						// leaves its field at the empty default.
						adinformation = new ADinformation();		
						attributes = startElement.getAttributes(); 
						while(attributes.hasNext()) {
							attribute = (Attribute) attributes.next(); 
							if(!(attribute.getName().toString().isEmpty())) {
								attr = attribute.getValue();
								if(attribute.getName().toString().equals("channelname")) 
									adinformation.setChanname(attr);
								if(attribute.getName().toString().equals("channelID")) 
									adinformation.setChanID(attr);
								if(attribute.getName().toString().equals("groupA")) 
									adinformation.groupA = attr;
								if(attribute.getName().toString().equals("groupB")) 
									adinformation.groupB = attr;
								if(attribute.getName().toString().equals("groupC")) 
									adinformation.groupC = attr;
								if(attribute.getName().toString().equals("windowA")) 
									adinformation.windowA = attr;
								if(attribute.getName().toString().equals("windowB")) 
									adinformation.windowB = attr;
								if(attribute.getName().toString().equals("inputsampling")) 
									adinformation.setSampling(attr);			
								if(attribute.getName().toString().equals("inputsamplingID")) 
									adinformation.setSamplingID(attr);
							}
						}	
	
						// A channel that appears before any ADKey, or whose current unit name has
						// no map entry, is parsed but not stored.
						if(ADinfor.containsKey(unitname)){
							adinformations = ADinfor.get(unitname);
							adinformations.add(adinformation);
						}						
					}
					// Runs for every start element, including ADKey and ANchannel, but only acts
					// on TriggerItem tags.
					parseTriggerData(startElement);
				}				
			}								
			in.close();
			eventReader.close();	

		} catch (IOException e) {	
			e.printStackTrace();
		}catch (XMLStreamException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * check if the startElement corresponds to a trigger event
	 * @param startElement
	 */
	private void parseTriggerData(StartElement startElement) {
		// Tag and attribute names are compared ignoring case. Each attribute is offered to all
		// five setters, and at most one of them matches. An item with no recognised attributes is
		// still added, with its fields unset.
		if("TriggerItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			Iterator<?> attributes = startElement.getAttributes(); 		
			TriggerInformation triggerItem = new TriggerInformation();

			while(attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next(); 
				if(!(attribute.getName().toString().isEmpty())) {
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					setTrigItemId(triggerItem, attr, attrname);
					setTrigItemName(triggerItem, attr, attrname);
					setTrigItemNameJp(triggerItem, attr, attrname);
					setTrigItemTagKey(triggerItem, attr, attrname);
					setTrigItemTagValue(triggerItem, attr, attrname);
				}	
			}
			triggerInfo.add(triggerItem);
		}
	}

	/**
	 * itemId
	 */
	private void setTrigItemId(TriggerInformation item, String attr, String attrname) {
		if("itemId".equalsIgnoreCase(attrname)) {
			item.setItemId(attr);
		}
	}

	/**
	 * itemName
	 */
	private void setTrigItemName(TriggerInformation item, String attr, String attrname) {
		if("itemName".equalsIgnoreCase(attrname)) {
			item.setItemName(attr);
		}
	}

	/**
	 * itemNameJp
	 */
	private void setTrigItemNameJp(TriggerInformation item, String attr, String attrname) {
		// The attribute compared here carries a -JP suffix, which the method name does not.
		if("itemName-JP".equalsIgnoreCase(attrname)) {
			item.setItemNameJp(attr);
		}
	}

	/**
	 * itemTagKey
	 */
	private void setTrigItemTagKey(TriggerInformation item, String attr, String attrname) {
		if("itemTagKey".equalsIgnoreCase(attrname)) {
			item.setItemTagKey(attr);
		}
	}

	/**
	 * itemTagValue
	 */
	private void setTrigItemTagValue(TriggerInformation item, String attr, String attrname) {
		if("itemTagValue".equalsIgnoreCase(attrname)) {
			item.setItemTagValue(attr);
		}
	}
	
	/**
	 * Returns the map held by this object, so changes a caller makes show up here; it is null if
	 * the resource was never opened.
	 */
	public SortedMap<String, ArrayList<ADinformation>> getADInfo(){
		return this.ADinfor;
	}

	/**
	 * Copies into a new list so callers cannot change the held list.
	 */
	public List<TriggerInformation> getTriggerInfo() {
		List<TriggerInformation> outList = new ArrayList<TriggerInformation>();
		outList.addAll(this.triggerInfo);
		return outList;
	}

}
