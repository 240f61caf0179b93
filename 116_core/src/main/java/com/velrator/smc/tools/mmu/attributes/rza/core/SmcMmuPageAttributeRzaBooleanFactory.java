/*
 * Factory for attributes whose values are the strings "false" and "true". It is always flagged
 * calculated, reports BOOLEAN, and creates the plain stored-value attribute.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeRzaBooleanFactory extends
		AbstractSmcMmuPageAttributeRzaFactory {

	/**
	 * Static, so every boolean factory returns this same array from getValues.
	 */
	private static final String[] VALUES = { Boolean.FALSE.toString(),
			Boolean.TRUE.toString() };

	public SmcMmuPageAttributeRzaBooleanFactory(String name) {
		super(name, VALUES, true);
	}

	public Type getType() {
		return Type.BOOLEAN;
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRza(this, selector);
	}

}
