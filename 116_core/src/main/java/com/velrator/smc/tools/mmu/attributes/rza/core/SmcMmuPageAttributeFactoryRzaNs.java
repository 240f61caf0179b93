/*
 * Builds the security-state attribute bound to a selector, reusing the boolean factory's
 * false/true values and calculated flag.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeFactoryRzaNs extends SmcMmuPageAttributeRzaBooleanFactory {

	public SmcMmuPageAttributeFactoryRzaNs(String name) {
		super(name);
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRzaNs(this, selector);
	}

}
