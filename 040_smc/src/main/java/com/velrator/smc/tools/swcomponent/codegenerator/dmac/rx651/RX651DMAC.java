/*
 * Supplies the RX651 DMAC component, which keeps all RX64M behaviour and replaces only the
 * settings-panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.RX64MDMAC;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx651.ui.RX651DMACCompositeSource;

public class RX651DMAC extends RX64MDMAC {
	
	/**
	 * Constructor.
	 */
	public RX651DMAC() {
		super();
	}
	
	/**
	 * Passes this component to the panel source as its allocatable.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX651DMACCompositeSource(this);
	}
}
