package com.velrator.smc.tools.swcomponent.fit.interrupt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class used to represent the information of the interrupt binding property
 * 
 *
 */
public class FitInterruptPropertyData {
	private String propertyId;
	private Collection<String> dependentProperty = new ArrayList<String>();
	private Collection<FitInterruptNestedIntItem> nestedIntList = new ArrayList<FitInterruptNestedIntItem>();
	private Collection<FitInterruptBindingItem> bindingList = new ArrayList<FitInterruptBindingItem>();
	
	/**
	 * Only "binding" and "nestedint" child elements are kept, matched case-insensitively and in
	 * document order. Other tags are ignored.
	 */
	public FitInterruptPropertyData(Element element) {
		parseAttribute(element);
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node childNode = children.item(i);
			if (childNode.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element childElement = (Element) childNode;
			String name = childElement.getTagName();
			if ("binding".equalsIgnoreCase(name)) {
				addBinding(new FitInterruptBindingItem(childElement));
			} else if ("nestedint".equalsIgnoreCase(name)) {
				addNestedInt(new FitInterruptNestedIntItem(childElement));
			}
		}
	}
	
	/**
	 * Set the attribute value for binding property
	 * @param element
	 */
	private void parseAttribute(Element element)
	{
		/*
		 * binding property identification
		 */
		propertyId = element.getAttribute("id");
		/*
		 * Collects all the other properties which are affected by this property.
		 * The attributes are separated by "|".
		 */
		String inputValue = element.getAttribute("dependentproperty");
		// DOM getAttribute returns an empty string, not null, for an absent attribute. This check
		// therefore always passes, and an absent attribute adds one empty entry.
		if(null != inputValue) {
			if(inputValue.contains("|")){
				// Example: "A|B|C" gives [A, B, C]. "A||B" keeps an empty middle entry, while
				// split drops trailing empty entries.
				dependentProperty = new ArrayList<String>(Arrays.asList(inputValue.split("[|]")));
			}else{
				dependentProperty.add(inputValue);
			}
		}
	}
	
	
	/**
	 * Add binding interrupt items 
	 * @param binding
	 */
	private void addBinding(FitInterruptBindingItem binding) {
		bindingList.add(binding);
	}
	
	/**
	 * Add nested interrupt items 
	 * @param nestedInt
	 */
	private void addNestedInt(FitInterruptNestedIntItem nestedInt) {
		nestedIntList.add(nestedInt);
	}
	
	/**
	 * Get binding interrupt items 
	 * @return
	 */
	public Collection<FitInterruptBindingItem> getInterruptBindingList() {
		// Returns the live list, so changes made by callers affect this object.
		return bindingList;
	}
	
	/**
	 * Get nested interrupt items 
	 * @return
	 */
	public Collection<FitInterruptNestedIntItem> getNestIntProperty() {
		return nestedIntList;
	}
	
	/**
	 * Get the attribute value for binding property
	 * @see #propertyId
	 * @return ;
	 * 		The value of {@link #propertyId} is returned.
	 */
	public String getPropertyId()
	{
		return propertyId;
	}
	
	/**
	 * Get the attribute value for binding property
	 * @see {@link #dependentProperty}
	 * @return
	 */
	public Collection<String> getDependentProperty()
	{
		return dependentProperty;
	}
	
}
