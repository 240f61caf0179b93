/*
 * Works like its parent context, except that the filter it creates is this target's own subclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

public class RX71MI2CMasterModeContext extends RX64MI2CMasterModeContext{

	/**
	 * Hands this context to the filter's constructor.
	 */
	@Override
	public AbstractFilter createFilter() {
		return new RX71MI2CMasterModeFilter(this);
	}
}
