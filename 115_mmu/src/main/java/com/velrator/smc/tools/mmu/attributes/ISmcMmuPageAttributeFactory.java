/*
 * Describes an attribute kind by name, allowed values, BOOLEAN or STRING type and calculated flag,
 * and creates attributes from a clone argument.
 */
package com.velrator.smc.tools.mmu.attributes;

public interface ISmcMmuPageAttributeFactory {
	enum Type {
		BOOLEAN, STRING
	}

	String getName();

	String[] getValues();

	Type getType();

	boolean isCalculated();

	ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute clone);
}
