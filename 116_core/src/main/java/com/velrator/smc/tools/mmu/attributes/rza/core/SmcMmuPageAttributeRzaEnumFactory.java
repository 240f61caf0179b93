/*
 * Factory for string-choice attributes that takes its values and calculated flag from the caller,
 * reports STRING, and creates the plain stored-value attribute.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeRzaEnumFactory extends
		AbstractSmcMmuPageAttributeRzaFactory {

	public SmcMmuPageAttributeRzaEnumFactory(String name, String[] values,
			boolean isCalculated) {
		super(name, values, isCalculated);
	}

	public Type getType() {
		return Type.STRING;
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRza(this, selector);
	}

}
