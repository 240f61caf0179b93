/*
 * Keeps all inherited I2C component behaviour and only swaps the settings panel source for the
 * RX231 one. That source is built with this component as its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.RX130I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui.RX231I2CCompositeSource;

public class RX231I2C extends RX130I2C {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231I2CCompositeSource(this);
	}
}

//End of File
