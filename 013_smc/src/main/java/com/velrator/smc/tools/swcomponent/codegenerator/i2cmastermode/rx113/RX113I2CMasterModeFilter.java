package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;

/**
 * 
 * This class contains all elements for RCID element for RX113 MCU support.
 * 
 */
public class RX113I2CMasterModeFilter extends RX64MI2CMasterModeFilter {

	public RX113I2CMasterModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
