/*
 * Adds target family, series and group attributes to a property. Each getter turns an absent
 * attribute into an empty string and stores it, so later reads return that same value.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAttribute;

@SuppressWarnings({"restriction","nls"})
public class PropertyCdt extends Property {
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
