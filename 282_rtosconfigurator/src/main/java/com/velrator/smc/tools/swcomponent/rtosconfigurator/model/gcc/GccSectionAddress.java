/*
 * Holds a section's address text together with its type and region attributes. The no-argument
 * constructor leaves all three values as "", which is what a section supplies when it has no
 * address child.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import org.w3c.dom.Element;

public class GccSectionAddress extends AbstractBaseNodeModel {
	
	private String address = "";

	private String type = "";

	private String region = "";
	
	/**
	 * The address is the element's whole text content, while type and region come from attributes
	 * and fall back to "" when absent.
	 */
	public GccSectionAddress(Element rootElem) {
		parseAttribute(rootElem);
		setAddress(rootElem.getTextContent());
	}

	public GccSectionAddress()
	{
	}

	@Override
	protected void parseAttribute(Element rootElem) {
		super.parseAttribute(rootElem);
		setType(rootElem.getAttribute("type"));
		setRegion(rootElem.getAttribute("region"));

	}
	private void setAddress(String address) {
		this.address = address;
	}
	public String getAddress()
	{
		return this.address;
	}
	private void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	private void setRegion(String region) {
		this.region = region;
	}
	
	public String getRegion() {
		return this.region;
	}
}
