/*
 * Interrupt-controller component for this chip, built on RX231ICU. It supplies its own composite
 * source and adds IRQ channels without the pin-count check that the parent applies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx113.ui.RX113ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.RX231ICU;

public class RX113ICU extends RX231ICU {

	private static final int IRQ_NUM = 8;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113ICUCompositeSource(this);
	}

	@Override
	protected void addIRQChildren() {
		// Always adds channels 0 through 7, eight in all, without reading any platform property.
		for (int i = 0; i < IRQ_NUM; i++) {
			addIRQChild(i);
		}
	}
}
