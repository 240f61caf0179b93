/*
 * Interrupt-controller component for this chip that takes all of its behaviour from RX113ICU,
 * including the eight unconditional IRQ children, and replaces only the composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx111.ui.RX111ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx113.RX113ICU;

public class RX111ICU extends RX113ICU {

	/**
	 * Returns this chip's composite source, with this component as its allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111ICUCompositeSource(this);
	}


}
