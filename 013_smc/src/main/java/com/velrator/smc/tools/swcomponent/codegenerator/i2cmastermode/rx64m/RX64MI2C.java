/*
 * Keeps the inherited I2C component behaviour and only replaces the settings panel source with the
 * RX64M one, built with this component as the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m.RX72MI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui.RX64MI2CCompositeSource;

public class RX64MI2C extends RX72MI2C {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MI2CCompositeSource(this);
	}

}
