/*
 * Filter for this device that only passes the component context to its parent filter and adds no
 * rules of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RX651CmppwmFilter extends RX64MCmppwmFilter {

	public RX651CmppwmFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}
