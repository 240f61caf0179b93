/*
 * Adds no behavior to its parent filter; the context here creates it instead of the parent type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;

public class RX71MI2CMasterModeFilter extends RX64MI2CMasterModeFilter{

	/**
	 * Passes the context straight to the parent constructor.
	 */
	public RX71MI2CMasterModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}
