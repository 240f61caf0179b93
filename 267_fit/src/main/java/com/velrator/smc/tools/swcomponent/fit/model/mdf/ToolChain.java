/*
 * Holds the toolchain value from a "toolchain" XML element; getValue stores and returns an empty
 * string when the attribute is absent.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "toolchain")
@SuppressWarnings({"restriction","nls"})
public class ToolChain {
	@XmlAttribute(name = "value")
	private String value;
	
	public String getValue() {
		if(value == null)
			value = "";
		return value;
	}
}
