package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

/**
 *
 * This class contains all elements for RCID element for RX113 support.
 *
 */
public class RX113I2CMasterModeContext extends RX64MI2CMasterModeContext {

	public RX113I2CMasterModeContext() {
	}

	@Override
	public AbstractFilter createFilter() {
		return new RX113I2CMasterModeFilter(this);
	}
}
