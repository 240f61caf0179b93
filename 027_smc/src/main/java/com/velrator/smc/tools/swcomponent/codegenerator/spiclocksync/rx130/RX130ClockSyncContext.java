/*
 * RX130 clock-sync context; its only addition is a filter that can drop sci6 allocators in slave
 * modes on 48- and 64-pin parts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * @brief Allocator Context class for RX130 clock sync.
 */
public class RX130ClockSyncContext extends AbstractRXComponentContext{

	protected AbstractFilter createFilter() {
		return new RX130ClockSyncFilter(this);
	}

}
