/*
 * Filter that passes its context straight to RX64MNMFilter and adds no behavior of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMFilter;

public class RX651NMFilter extends RX64MNMFilter {
	public RX651NMFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

}
