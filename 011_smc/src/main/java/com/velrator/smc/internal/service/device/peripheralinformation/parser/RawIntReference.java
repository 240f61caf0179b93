/*
 * JAXB-bound interrupt reference that maps the XML attribute Id to the id field read by getId.
 */
package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class RawIntReference {

	@XmlAttribute(name = "Id")
	protected String id;

	public String getId() {
		return id;
	}
}
