/*
 * RX113 filter with no logic of its own. The constructor hands the component context straight to
 * the RX231 filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.RX231CmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RX113CmppwmFilter extends RX231CmppwmFilter {
	public RX113CmppwmFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
