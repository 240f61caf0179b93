/*
 * Filter for the RX231 variant that only forwards the given component context to the
 * RX130CmppwmFilter constructor and adds no behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.RX130CmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RX231CmppwmFilter extends RX130CmppwmFilter {

	public RX231CmppwmFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}
