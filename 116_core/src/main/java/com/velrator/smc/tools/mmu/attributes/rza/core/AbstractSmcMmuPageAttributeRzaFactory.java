/*
 * Holds the name, value list and calculated flag shared by this package's factories, while
 * subclasses supply the attribute type and create the attributes.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

abstract class AbstractSmcMmuPageAttributeRzaFactory implements
		ISmcMmuPageAttributeFactory {

	private String[] fValues;
	private String fName;
	private boolean fCalculated;

	public AbstractSmcMmuPageAttributeRzaFactory(String name, String[] values,
			boolean isCalculated) {
		// The array is stored as passed, so getValues hands out this same array.
		fValues = values;
		fName = name;
		fCalculated = isCalculated;
	}

	public String getName() {
		return fName;
	}

	public String[] getValues() {
		return fValues;
	}

	public boolean isCalculated() {
		return fCalculated;
	}

}
