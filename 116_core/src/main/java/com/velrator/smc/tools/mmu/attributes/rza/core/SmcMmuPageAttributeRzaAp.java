/*
 * Derives the access permission from the selector: index 9 of the selector's values gives the
 * first value, and anything else gives the second.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

public class SmcMmuPageAttributeRzaAp extends SmcMmuPageAttributeRza {

	public SmcMmuPageAttributeRzaAp(ISmcMmuPageAttributeFactory factory,
			ISmcMmuPageAttribute selector) {
		super(factory, selector);
	}

	public String getSelectedValue() {
		int index;
		// With the provider's list, index 9 is mmuReserved, so selecting it yields
		// mmuAccessInhibit and any other entry yields mmuReadWrite. setSelectedValue has no effect
		// on this result.
		if (this.getSelector().getSelectedValue()
				.equals(this.getSelector().getFactory().getValues()[9])) {
			// Reserved: access inhibit
			index = 0;
		} else {
			// Read/Write
			index = 1;
		}

		return this.getFactory().getValues()[index];
	}

}
