/*
 * Context for the U2C UART whose only customisation is its filter: createFilter returns a
 * TransModeFilter built on this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

public class U2CUARTContext extends AbstractComponentContext {
	@Override
	protected AbstractFilter createFilter()
	{
		return new TransModeFilter(this);   
	}
}
