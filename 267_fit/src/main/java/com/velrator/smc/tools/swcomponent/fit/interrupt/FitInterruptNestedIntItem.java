package com.velrator.smc.tools.swcomponent.fit.interrupt;

import org.w3c.dom.Element;

public class FitInterruptNestedIntItem 
{
	private String nestedInt = "";
	private String nestedProperty = "";
	
	/**
	 * Reads the attribute first, then the text of the element and all its descendants, untrimmed.
	 */
	public FitInterruptNestedIntItem(Element element) {
		// DOM getAttribute yields an empty string, not null, when "nestedproperty" is absent.
		parseAttribute(element);
		setNestedIntItem(element.getTextContent());
	}
	
	/**
	 * Set the attribute value for nested interrupt element
	 * @param element
	 */
	private void parseAttribute(Element element)
	{
		/*
		 * nestedProperty
		 */
		nestedProperty = element.getAttribute("nestedproperty");
	}
	
	/**
	 * Get the nested interrupt identification
	 * @return
	 */
	public String getNestedProperty()
	{
		return nestedProperty;
	}
	
	/**
	 * Set nested interrupt item
	 * @param nestedInterrupt
	 */
	private void setNestedIntItem(String nestedInterrupt)
	{
		nestedInt = nestedInterrupt;
	}
	
	/**
	 * Get the nested interrupt item
	 * @return String
	 * 		Return the interrupt on the property
	 */
	public String getNestedInterruptItem()
	{
		return nestedInt;
	}
}
