/*
 * Builds the access-permission attribute, whose value is derived from the selector rather than
 * chosen, so true marks it calculated.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeFactoryRzaAp extends SmcMmuPageAttributeRzaEnumFactory {

	public SmcMmuPageAttributeFactoryRzaAp(String name, String[] values) {
		super(name, values, true);
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRzaAp(this, selector);
	}

}
