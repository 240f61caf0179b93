/*
 * Derives the execute-permission text from the selector: indices 2, 5 to 8 and 10 to 13 give
 * mmuExecutable, and the rest (0, 1, 3, 4 and 9) give mmuExecute.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;

public class SmcMmuPageAttributeRzaXn extends SmcMmuPageAttributeRza {

	public SmcMmuPageAttributeRzaXn(ISmcMmuPageAttributeFactory factory,
			ISmcMmuPageAttribute selector) {
		super(factory, selector);
	}

	public String getSelectedValue() {
		// The selector must be non-null, and its factory's array must reach index 13 whenever no
		// earlier entry matches.
		String selectorValue = this.getSelector().getSelectedValue();
		String value;
		// Together with the if below, this forms one OR over all listed indices; the split into
		// bool changes nothing.
		boolean bool = selectorValue.equals(this.getSelector().getFactory()
				.getValues()[2])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[5])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[6]);

		if (bool
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[7])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[8])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[10])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[11])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[12])
				|| selectorValue.equals(this.getSelector().getFactory()
						.getValues()[13])) {
			value = Messages.mmuExecutable;
		} else {
			// Also reached when the selected string matches no entry at all.
			value = Messages.mmuExecute;
		}
		return value.toString();
	}
}
