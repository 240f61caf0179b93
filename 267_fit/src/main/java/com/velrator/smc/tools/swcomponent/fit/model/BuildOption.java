/*
 * JAXB-mapped build option read by field access: optionId, value and relative come from
 * attributes, and nested buildCondition elements are of this same type, so conditions can nest to
 * any depth.
 */
package com.velrator.smc.tools.swcomponent.fit.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class BuildOption {
	@XmlElement(name = "buildCondition")
	private List<BuildOption> buildConditions;

	@XmlAttribute(name = "optionId")
	private String optionId;

	@XmlAttribute(name = "value")
	private String value;

	/**
	 * Stays true when the relative attribute is absent.
	 */
	@XmlAttribute(name = "relative")
	private boolean isRelativePath = true;

	public List<BuildOption> getBuildConditions() {
		return buildConditions;
	}

	public String getOptionId() {
		return optionId;
	}

	public String getValue() {
		return value;
	}

	public boolean isRelativePath() {
		return isRelativePath;
	}

}
