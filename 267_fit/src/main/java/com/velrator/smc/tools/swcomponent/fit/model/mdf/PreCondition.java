/*
 * Holds one precondition read from a "preCondition" XML element as a property id and a value;
 * either one is null when its attribute is absent.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

//pre condition handler class
@SuppressWarnings({"restriction","nls"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "preCondition")
public class PreCondition {

	@XmlAttribute(name = "propertyId")
	private String propertyId;
	@XmlAttribute(name = "value")
	private String value;
	
	public String getpropertyId() {
		return propertyId;
	}
	
	public String getValue() {
		return value;
	}
}
