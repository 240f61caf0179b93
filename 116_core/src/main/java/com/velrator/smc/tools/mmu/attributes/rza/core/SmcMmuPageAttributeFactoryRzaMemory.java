/*
 * Builds the memory-type attribute bound to a selector, inheriting the boolean factory's value
 * list and calculated flag.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

public class SmcMmuPageAttributeFactoryRzaMemory extends SmcMmuPageAttributeRzaBooleanFactory {

	public SmcMmuPageAttributeFactoryRzaMemory(String name) {
		super(name);
	}

	public ISmcMmuPageAttribute createAttribute(ISmcMmuPageAttribute selector) {
		return new SmcMmuPageAttributeRzaMemory(this, selector);
	}

}
