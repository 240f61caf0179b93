/*
 * Loads trigger item descriptions from an XML entry in the plug-in bundle into a map keyed by item
 * id. The constructor first scans the given entry for a Dependence element. If one carries a
 * DependenceFileName attribute, resource/TriggerInfo/<name>.xml is read instead of the given path;
 * otherwise the given path itself is read. Both passes use a StAX event reader with DTD support
 * off. Each triggerItem element becomes one TriggerInformation, and all the loading happens in the
 * constructor, so getTriggerInfo only returns its result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.osgi.framework.Bundle;

public class GetTriggerinformation {
	
	private String inforPath="";
	/**
	 * Stays null when the chosen entry is missing from the bundle, since the map is created only
	 * after the stream opens; getTriggerInfo then returns null.
	 */
	private HashMap<String, TriggerInformation> triggerinfo;
	/**
	 * readDependency sets this each time it sees a matching attribute, so when there are several
	 * Dependence elements the last one wins.
	 */
	private String newpinpath="";
	
	public GetTriggerinformation( String pinpath) {
		String path = pinpath;
	
		
		if (checkDependency(path) ) {
			this.inforPath = newpinpath;
		} else {
			this.inforPath = path;
		}
		readinfor(this.inforPath);
	}
	private boolean checkDependency (String pathcheck) {
		boolean checkvalue = false;
		
		Bundle bundle = MSPISlaveUtility.getBundle();
		URL fileURL = bundle.getEntry(pathcheck);
		// A missing entry returns false, so the constructor keeps the given path.
		if (fileURL == null) {
			// The constructor assigns inforPath right after this returns, so this null does not
			// survive.
			this.inforPath =null;	
			checkvalue = false;
			return checkvalue;
		}
		
		try (InputStream in = fileURL.openStream()) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				// readDependency comes before the OR so that it runs on every event. Written the
				// other way round, short-circuiting would skip it after the first match, and
				// newpinpath would keep the first name instead of the last.
				checkvalue= readDependency (event) || checkvalue;
							
			}				
			in.close();
			eventReader.close();
		} catch (Exception e) {
			// A parse error is only logged; a match already found still counts.
			MSPISlaveUtility.logException(e);
		}
		
		return checkvalue;
		
	}
	private boolean readDependency (XMLEvent event) {
		boolean check= false;
		
		if (event.isStartElement()) {
			StartElement startElement = event.asStartElement();
			if ("Dependence".equals(startElement.getName().getLocalPart())) {
				Iterator<?> attributes = startElement.getAttributes();
				while (attributes.hasNext()) {
					Attribute attribute = (Attribute)attributes.next();
					if ("DependenceFileName".equals(attribute.getName().toString())) {
						newpinpath = "resource/TriggerInfo/" + attribute.getValue() + ".xml";
						check =true;
						
					}					
				}
			}
		}	
		
		return check;
	}
	private void readinfor(String aadinforPath) {
		
		Bundle bundle = MSPISlaveUtility.getBundle();
		URL fileURL = bundle.getEntry(aadinforPath);
		if (fileURL == null) {			
			return;
		}
		
		try (InputStream in = fileURL.openStream()) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty("javax.xml.stream.supportDTD", false);
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
			triggerinfo = new HashMap<String, TriggerInformation>() {
			};
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				readTrigger(event);
			}
			in.close();
			eventReader.close();
		} catch (Exception e) {
			// A failure partway through the file is logged, and the map keeps the items read up to
			// that point.
			MSPISlaveUtility.logException(e);
		}
		
		
	}
	
	private void readTrigger(XMLEvent event) {
		if (event.isStartElement()) {
			StartElement startElement = event.asStartElement();
			if ("triggerItem".equals(startElement.getName().getLocalPart())) {  
				TriggerInformation ite = addTriggerInfo(startElement);
				// A repeated triggerItemID replaces the earlier entry.
				triggerinfo.put(ite.getItemId(), ite);
			}
		}	
	}
	
	private TriggerInformation addTriggerInfo(StartElement node) {
		
		Iterator<?> attributes = node.getAttributes();
		TriggerInformation item = new TriggerInformation();
		while (attributes.hasNext()) {
			Attribute attribute = (Attribute) attributes.next();
			// Attribute names are compared through QName.toString, which gives {uri}local for a
			// namespaced attribute, so only unqualified names match; names other than these four
			// are ignored.
			if (!attribute.getName().toString().isEmpty()) {
				String attr = attribute.getValue();
		
					if ("triggerID".equals(attribute.getName().toString())) {
						item.setDefineValue(attr);
					}
					if ("triggerItemID".equals(attribute.getName().toString())) {
						item.setItemId(attr);
					}
					if ("triggerItemText".equals(attribute.getName().toString())) {
						item.setItemName(attr);
					}
					if ("triggerItemDefine".equals(attribute.getName().toString())) {
						item.setItemdefine(attr);
					}
				
				
			}
		}
		return item;
	}
	
	public Map<String,TriggerInformation> getTriggerInfo(){
		return this.triggerinfo;
	}
	

}
