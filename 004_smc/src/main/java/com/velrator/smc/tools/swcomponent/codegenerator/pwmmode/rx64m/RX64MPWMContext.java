/*
 * Supplies RX64M PWM filtering: each call to createFilter returns a new RX64MPWMFilter bound to
 * this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MPWMContext extends AbstractRXComponentContext {

	public AbstractFilter createFilter() {
		return new RX64MPWMFilter(this);
	}
}
