package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

/**
 * 
 * This class contains all elements for RCID element for RX111 MCU support.
 * 
 */
public class RX111I2CMasterModeContext extends RX64MI2CMasterModeContext {

	/**
	 * Pairs this context with a new RX111 filter in place of the inherited one.
	 */
	@Override
	public AbstractFilter createFilter() {
		return new RX111I2CMasterModeFilter(this);
	}

}
