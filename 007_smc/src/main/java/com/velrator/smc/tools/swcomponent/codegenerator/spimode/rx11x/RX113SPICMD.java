/*
 * RX113 child SPI command settings: the ip1b command behaviour paired with an RX113 settings
 * panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPICMD1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui.RX113SPICMDCompositeSource;

public class RX113SPICMD extends AbstractSPICMD1B{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113SPICMDCompositeSource(this);
	}
	
	
	/**
	 * Returns a fixed id, the same for every instance and for the RX111 subclass, which does not
	 * override it.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx231";
	}	
}
