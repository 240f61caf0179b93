package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * DepConstraint represents the constraint on dependent modules
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class DepConstraint {
	@XmlAttribute
	private String group;

	/**
	 * getGroup returns the group attribute.
	 * @return String - the group name
	 */
	public String getGroup() {
		// A missing group attribute is stored as "" on the first call, so callers can compare the
		// result without a null check.
		if (group == null) {
			group = "";
		}
		return group;
	}

}
