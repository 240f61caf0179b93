/*
 * Base attribute that stores one selected string and keeps its factory and an optional selector
 * attribute. Subclasses read the selector to derive their own value.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

public class SmcMmuPageAttributeRza implements ISmcMmuPageAttribute {

	private ISmcMmuPageAttributeFactory fFactory;
	private ISmcMmuPageAttribute fSelector;
	private String fValue;

	public SmcMmuPageAttributeRza(ISmcMmuPageAttributeFactory factory,
			ISmcMmuPageAttribute selector) {
		this.fFactory = factory;
		this.fSelector = selector;
		// The factory's value array must not be empty, or this throws
		// ArrayIndexOutOfBoundsException. New attributes start at the first value.
		this.fValue = this.fFactory.getValues()[0];
	}

	public String getSelectedValue() {
		return this.fValue;
	}
	
	public void setSelectedValue(String value) {
		this.fValue = value;
	}

	/**
	 * Goes through the overridable getter, so derived subclasses export their computed value, not
	 * fValue.
	 */
	public String getExportValue() {
		return this.getSelectedValue();
	}

	public ISmcMmuPageAttributeFactory getFactory() {
		return fFactory;
	}

	protected ISmcMmuPageAttribute getSelector() {
		return fSelector;
	}
}
