/*
 * Supplies a TransferFilter, bound to this context, as the filter that the base component context
 * builds through createFilter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

//----< AbstractComponentContext >----------------------------------------------------------
public class TransferContext extends AbstractComponentContext {
	protected AbstractFilter createFilter() {
		return new TransferFilter(this);
	}

}
