/*
 * JAXB model of one code search find entry, holding the element's text as content and its skipLine
 * attribute.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Model for code search find content.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
class FindContent {
	
	@XmlValue
	String content;
	
	/**
	 * Being a primitive int, skipLine is 0 whenever the attribute is absent, never null.
	 */
	@XmlAttribute(name = "skipLine")
	int skipLine;
	
	/**
	 * Construct for unmarshall
	 */
	public FindContent() {
		super();
	}
}
