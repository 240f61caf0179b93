/*
 * JAXB-mapped assignment statement whose element text is the value and whose attributes give a
 * name, a feature and two flags; the constructor sets the strings to empty so they read as ""
 * rather than null when the object is built directly.
 */
package com.velrator.smc.tools.swcomponent.fit.packs.gcc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GccAssignmentStatement {
	@XmlValue
	
	private String value;

	@XmlAttribute(name ="name")
	
	private String name;
	
	@XmlAttribute(name ="feature")
	
	private String feature;
	
	@XmlAttribute(name ="isNumber")
	
	private boolean isNumber;
	
	/**
	 * The XML attribute is keepValue, but it is stored in and read through isKeptValue.
	 */
	@XmlAttribute(name ="keepValue")
	
	private boolean isKeptValue;

	public GccAssignmentStatement() {
		value = "";
		name = "";
		feature = "";
	}
	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getFeature() {
		return feature;
	}

	public boolean isNumber() {
		return isNumber;
	}

	public boolean isKeptValue() {
		return isKeptValue;
	}
}
