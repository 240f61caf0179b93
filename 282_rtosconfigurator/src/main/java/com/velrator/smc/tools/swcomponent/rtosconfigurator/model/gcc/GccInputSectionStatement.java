/*
 * Holds one input-section statement read from a DOM element. The name and keepValue flag come from
 * attributes, and the content comes from the element's text, which also includes the text of any
 * nested elements.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import org.w3c.dom.Element;

public class GccInputSectionStatement extends AbstractBaseNodeModel {

	
	private String value = "";

	private String name = "";
	
	private boolean isKeptValue = false;
	 
	public GccInputSectionStatement(Element rootElem) {
		parseAttribute(rootElem);
		setContent(rootElem.getTextContent());
	}

	/**
	 * keepValue is true only for the text "true", ignoring case, and a missing attribute reads as
	 * false.
	 */
	@Override
	protected void parseAttribute(Element rootElem) {
		super.parseAttribute(rootElem);
		setName(rootElem.getAttribute("name"));
		setKeepValue(Boolean.parseBoolean(rootElem.getAttribute("keepValue")));
	}

	private void setContent(String value) {
		this.value = value;
	}

	public String getContent()
	{
		return this.value;
	}
	private void setName(String gccName) {
		this.name = gccName;
	}

	public String getName() {
		return this.name;
	}

	private void setKeepValue(boolean keepValue) {
		this.isKeptValue = keepValue;
	}

	public boolean isKeptValue() {
		return this.isKeptValue;
	}






}
