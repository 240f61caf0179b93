/*
 * JAXB-mapped section address whose element text is the address and whose type and region come
 * from attributes; all three start as empty strings.
 */
package com.velrator.smc.tools.swcomponent.fit.packs.gcc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GccSectionAddress {
	
	@XmlValue
	
	private String address;

	@XmlAttribute(name ="type")
	
	private String type;
	
	@XmlAttribute(name ="region")
	
	private String region;

	public GccSectionAddress() {
		address = "";
		type = "";
		region = "";
	}
	public String getAddress() {
		return address;
	}

	public String getType() {
		return type;
	}

	public String getRegion() {
		return region;
	}

}
