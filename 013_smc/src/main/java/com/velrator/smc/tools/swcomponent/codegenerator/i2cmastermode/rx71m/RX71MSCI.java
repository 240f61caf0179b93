/*
 * Reuses the parent target's SCI component unchanged except for the settings-panel source it
 * creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m.ui.RX71MSCICompositeSource;

public class RX71MSCI extends RX64MSCI {
	/**
	 * Passes itself as the allocatable, so the source builds panels for this component.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSCICompositeSource(this);
	}
}
