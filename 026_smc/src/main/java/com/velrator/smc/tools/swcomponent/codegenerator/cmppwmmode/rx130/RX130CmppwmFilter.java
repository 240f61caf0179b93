/*
 * Filter for the RX130 variant that only forwards the given component context to the
 * RX64MCmppwmFilter constructor and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RX130CmppwmFilter extends RX64MCmppwmFilter {

	public RX130CmppwmFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}
