/*
 * Derives a memory-type description by matching the selector's chosen string against the selector
 * factory's values by index. Groups of indices each map to one message string.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

public class SmcMmuPageAttributeRzaMemory extends SmcMmuPageAttributeRza {

	public SmcMmuPageAttributeRzaMemory(ISmcMmuPageAttributeFactory factory,
			ISmcMmuPageAttribute selector) {
		super(factory, selector);
	}

	public String getSelectedValue() {

		String value = null;

		// The selector must be non-null, and a missed match can reach index 13, so its factory
		// needs at least 14 values.
		String selectorValue = this.getSelector().getSelectedValue();

		boolean bool = selectorValue.equals(this.getSelector().getFactory()
				.getValues()[0])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[1]);

		// Indices 0, 1, 2 and 9 give mmuStronglyOrdered. With the provider's list, index 9 is the
		// reserved entry.
		if (bool
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[2])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[9])) {
			value = Messages.mmuStronglyOrdered; // strongly-ordered
		} else if (selectorValue.equals(this.getSelector().getFactory()
				.getValues()[3])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[4])) {
			// Reached for indices 3 and 4.
			value = Messages.mmuShareableDevice; // shareable-device
		} else if (selectorValue.equals(this.getSelector().getFactory()
				.getValues()[6])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[11])) {
			// Each remaining branch pairs one index from 5-8 with one from 10-13: 6/11 and 7/12
			// give the two write messages, 8/13 gives non-cacheable, and 5/10 falls to the final
			// check. Checks run in order, so if two entries share the same text the earlier group
			// wins.
			value = Messages.mmuWrite1;
		} else if (selectorValue.equals(this.getSelector().getFactory()
				.getValues()[7])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[12])) {
			value = Messages.mmuWrite2;
		} else if (selectorValue.equals(this.getSelector().getFactory()
				.getValues()[8])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[13])) {
			value = Messages.mmuNonCacheable; // non-cacheable
		} else {
			if (selectorValue.equals(this.getSelector().getFactory()
					.getValues()[5])
					|| selectorValue.equals(this.getSelector().getFactory()
							.getValues()[10])) {
				value = Messages.mmuNonCacheableandWrite;
			}
		}

		// Stays null when the selected string matches none of the checked entries, for example a
		// value set from outside the list.
		return value;
	}
}
