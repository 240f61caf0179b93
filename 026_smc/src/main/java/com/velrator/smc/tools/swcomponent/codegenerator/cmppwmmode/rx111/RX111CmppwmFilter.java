/*
 * RX111 filter with no logic of its own. The constructor hands the component context straight to
 * the RX113 filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.RX113CmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class RX111CmppwmFilter extends RX113CmppwmFilter {
	public RX111CmppwmFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
