/*
 * Provides the RX64M Cmppwm context. Each createFilter call builds a new RX64MCmppwmFilter bound
 * to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MCmppwmContext extends AbstractRXComponentContext {

	@Override
	public AbstractFilter createFilter() {
		return new RX64MCmppwmFilter(this);
	}
}
