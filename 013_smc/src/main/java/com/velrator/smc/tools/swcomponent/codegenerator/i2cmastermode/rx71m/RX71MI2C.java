/*
 * Reuses the parent target's I2C component unchanged except for the settings-panel source it
 * creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m.ui.RX71MI2CCompositeSource;

public class RX71MI2C extends RX64MI2C {
	/**
	 * Passes itself as the allocatable, so the source builds panels for this component.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MI2CCompositeSource(this);
	}
}
