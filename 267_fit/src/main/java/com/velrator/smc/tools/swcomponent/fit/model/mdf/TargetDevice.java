/*
 * Holds the target device family, series and group from a "targetDevice" XML element. Each getter
 * replaces an absent attribute with an empty string and stores it back, so callers never receive
 * null.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "targetDevice")
@SuppressWarnings({"restriction","nls"})
public class TargetDevice {

	@XmlAttribute(name = "family")
	private String family;
	@XmlAttribute(name = "series")
	private String series;
	@XmlAttribute(name = "group")
	private String group;

	public String getFamily() {
		if(family == null)
			family = "";
		return family;
	}
	public String getSeries() {
		if(series == null)
			series = "";
		return series;
	}
	public String getGroup() {
		if(group == null)
			group = "";
		return group;
	}
}
