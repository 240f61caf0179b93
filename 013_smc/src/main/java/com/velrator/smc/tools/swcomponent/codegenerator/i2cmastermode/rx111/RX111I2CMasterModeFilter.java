package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;

/**
 * 
 * This class contains all elements for RCID element for RX111 MCU support.
 * 
 */
public class RX111I2CMasterModeFilter extends RX64MI2CMasterModeFilter {

	/**
	 * Adds no behavior of its own and hands the context to the RX64M filter.
	 */
	public RX111I2CMasterModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
