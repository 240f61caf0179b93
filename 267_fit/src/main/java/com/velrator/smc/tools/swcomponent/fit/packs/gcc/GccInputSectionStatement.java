/*
 * JAXB-mapped input section statement whose element text is the content, with a name attribute and
 * a keepValue flag; both strings start empty, and the flag starts false.
 */
package com.velrator.smc.tools.swcomponent.fit.packs.gcc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GccInputSectionStatement {
	@XmlValue
	
	private String content;

	@XmlAttribute(name ="name")
	
	private String name;
	
	@XmlAttribute(name ="keepValue")
	
	private boolean isKeptValue;

	public GccInputSectionStatement() {
		content = "";
		name = "";
	}
	public String getContent() {
		return content;
	}

	public String getName() {
		return name;
	}

	public boolean isKeptValue() {
		return isKeptValue;
	}
}
