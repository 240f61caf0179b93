/*
 * SPI command child for the RX71M. It adds only its own panel source and binding id to the 1B
 * command base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPICMD1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui.RX71MSPICMDCompositeSource;

public class RX71MSPICMD extends AbstractSPICMD1B {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSPICMDCompositeSource(this);
	}

	/**
	 * The id selects the command binding for the RX71M, which is separate from the mode binding.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx71m";
	}
}
