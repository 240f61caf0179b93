/*
 * Component context for the U2B UART whose filter is a TransModeFilter bound to this context;
 * createFilter builds a new one on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

public class U2BUARTContext extends  AbstractComponentContext
{
	protected AbstractFilter createFilter() {

		return new TransModeFilter(this);
	}
}
