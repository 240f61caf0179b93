/*
 * JAXB-bound peripheral element with the attributes Id, Name and JName and the repeated nested
 * elements Peripheral, Pin and Int, all bound directly to fields. Each list getter returns a fresh
 * ArrayList copy, which is empty when the element was absent, so callers can iterate over it or
 * change it without touching the bound data.
 */
package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class RawPeripheralInformation {

	@XmlAttribute(name = "Id")
	private String id;
	
	@XmlAttribute(name = "Name")
	private String name;
	
	@XmlAttribute(name = "JName")
	private String jName;
	
	@XmlElement(name = "Peripheral")
	private ArrayList<RawPeripheralInformation> Peripheral;
	
	@XmlElement(name = "Pin")
	private ArrayList<RawPinReference> pins;
	
	@XmlElement(name = "Int")
	private ArrayList<RawIntReference> interrupts;

	
	public String getID() {
		return id;
	}
	
	void setID(String id) {
		this.id = id;
	}
	
	public String getName() {
		// Picks the name by the default locale's string form: a locale such as ja_JP yields jName,
		// and one such as en_US yields name. jName is null when the JName attribute was missing.
		String nl = Locale.getDefault().toString();
	    if(nl.contains("ja")) 
	    {
	    	return jName;
	    }
	    else
	    {
	    	return name;
	    }
	}

	void setName(String name) {
		this.name = name;
	}
	
	public String getJName() {
		return jName;
	}
	
	void setJName(String jname) {
		this.jName = jname;
	}

	public List<RawPeripheralInformation> getChildren(){
		List<RawPeripheralInformation> array = new ArrayList<>();
		if( Peripheral == null || Peripheral.isEmpty()){
			return array;
		}
		for(RawPeripheralInformation per : Peripheral){
			array.add( per);
		}
		return array;
	}

	public List<RawPinReference> getPins(){
		List<RawPinReference> array = new ArrayList<>();
		if( pins == null || pins.isEmpty()){
			return array;
		}
		for(RawPinReference per : pins){
			array.add( per);
		}
		return array;

	}

	public List<RawIntReference> getInterrupts(){
		List<RawIntReference> array = new ArrayList<>();
		if( interrupts == null || interrupts.isEmpty()){
			return array;
		}
		for(RawIntReference per : interrupts){
			array.add( per);
		}
		return array;

	}

}
