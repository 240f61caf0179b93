/*
 * Component context whose createFilter override builds an F25Filter bound to this context, so
 * filtering uses the F25 Mode options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F25Context extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new F25Filter(this);
	}

}
