/*
 * Filters this context's allocators exactly as the inherited filter does. The constructor only
 * forwards the context to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.RX130I2CMasterModeFilter;

public class RX231I2CMasterModeFilter extends RX130I2CMasterModeFilter {
	public RX231I2CMasterModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}

//End of File
