/*
 * Holds one assignment statement read from a DOM element. The name, feature and two boolean flags
 * come from attributes, and the value comes from the element's text.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import org.w3c.dom.Element;

public class GccAssignmentStatement extends AbstractBaseNodeModel {
	private String value = "";

	private String name = "";

	private String feature = "";

	private boolean isNumber;
	
	private boolean isKeptValue;
	 
	/**
	 * The string fields are already "" when parseAttribute runs, because field initializers
	 * execute before the constructor body. The value is the whole text content, including the text
	 * of any nested elements.
	 */
	public GccAssignmentStatement(Element rootElem) {
		parseAttribute(rootElem);
		setValue(rootElem.getTextContent());
	}

	/**
	 * Calls the base parsing first, then reads its own attributes. A missing attribute yields ""
	 * for the strings and false for both flags, since parseBoolean is true only for "true",
	 * ignoring case.
	 */
	@Override
	protected void parseAttribute(Element rootElem) {
		super.parseAttribute(rootElem);
		setName(rootElem.getAttribute("name"));
		setFeature(rootElem.getAttribute("feature"));
		setIsNumber(Boolean.parseBoolean(rootElem.getAttribute("isNumber")));
		setKeepValue(Boolean.parseBoolean(rootElem.getAttribute("keepValue")));
	}

	private void setValue(String value) {
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}
	private void setName(String gccName) {
		this.name = gccName;
	}

	public String getName() {
		return this.name;
	}
	
	private void setFeature(String feature) {
		this.feature = feature;
	}
	
	public String getFeature() {
		return this.feature;
	}
	
	private void setIsNumber(boolean number) {
		this.isNumber = number;
	}
	
	public boolean isNumber() {
		return this.isNumber;
	}

	private void setKeepValue(boolean isKeptValue) {
		this.isKeptValue = isKeptValue;
	}

	public boolean isKeptValue() {
		return this.isKeptValue;
	}





}
