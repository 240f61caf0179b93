/*
 * Supplies the UART component context, which differs from its base only in creating its filter as
 * a TransModeFilter constructed with this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

/**
 * 
 * UART Context
 */
public class U2AUARTContext extends AbstractComponentContext
{
	@Override
	protected AbstractFilter createFilter() 
	{
		return new TransModeFilter(this);
	}
}
