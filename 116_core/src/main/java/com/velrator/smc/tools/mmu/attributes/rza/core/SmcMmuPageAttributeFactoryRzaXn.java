/*
 * Builds the execute-permission attribute bound to a selector, reusing the boolean factory's
 * false/true values and calculated flag.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeFactoryRzaXn extends SmcMmuPageAttributeRzaBooleanFactory {

	public SmcMmuPageAttributeFactoryRzaXn(String name) {
		super(name);
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRzaXn(this, selector);
	}

}
