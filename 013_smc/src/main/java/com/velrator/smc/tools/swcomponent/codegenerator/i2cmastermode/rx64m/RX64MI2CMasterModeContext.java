/*
 * Supplies the component context for I2C master mode on this device, and its createFilter returns
 * a filter tied to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MI2CMasterModeContext extends AbstractRXComponentContext {

	public AbstractFilter createFilter() {
		return new RX64MI2CMasterModeFilter(this);
	}

}
