/*
 * Derives the security-state text from the selector: indices 0, 3, 10, 11, 12 and 13 of the
 * selector's values give mmuSecure, and all others give mmuNonSecure.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

public class SmcMmuPageAttributeRzaNs extends SmcMmuPageAttributeRza {

	public SmcMmuPageAttributeRzaNs(ISmcMmuPageAttributeFactory factory,
			ISmcMmuPageAttribute selector) {
		super(factory, selector);
	}

	public String getSelectedValue() {
		String selectorValue = this.getSelector().getSelectedValue();
		String value;
		// Matching uses string equality on the entry text, so index 5, for example, falls to
		// mmuNonSecure. The selector must be non-null.
		if (selectorValue.equals(this.getSelector().getFactory().getValues()[0])
				|| selectorValue.equals(this.getSelector().getFactory().getValues()[3])
				|| selectorValue.equals(this.getSelector().getFactory().getValues()[10])
				|| selectorValue.equals(this.getSelector().getFactory().getValues()[12])
				|| selectorValue.equals(this.getSelector().getFactory().getValues()[11])
				|| selectorValue.equals(this.getSelector().getFactory().getValues()[13])) {
			value = Messages.mmuSecure;
		} else {
			value = Messages.mmuNonSecure;
		}
		// Throws NullPointerException if the chosen message field was never assigned from the
		// bundle.
		return value.toString();
	}
}
