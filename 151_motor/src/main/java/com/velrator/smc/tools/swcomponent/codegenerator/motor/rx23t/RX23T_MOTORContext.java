/*
 * Hands out this variant's filter, passing itself so the filter reads this context's allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

public class RX23T_MOTORContext extends MOTORContext {

	@Override
	public AbstractFilter createFilter() {
		return new RX23T_MOTORFilter(this);
	}

}
