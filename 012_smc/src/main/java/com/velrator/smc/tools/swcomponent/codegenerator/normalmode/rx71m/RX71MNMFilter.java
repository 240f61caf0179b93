/*
 * Filter for RX71M normal mode that adds nothing to the RX64M filter; the constructor only passes
 * the context up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMFilter;

public class RX71MNMFilter extends RX64MNMFilter {

	public RX71MNMFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
