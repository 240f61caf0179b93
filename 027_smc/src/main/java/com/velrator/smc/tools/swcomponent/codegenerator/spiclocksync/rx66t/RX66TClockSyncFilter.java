/*
 * Narrows the context's allocator list for RX66T by extending the RX130 filter and overriding only
 * refreshAllocators. Every allocator passes except one whose id ends in "sci6". That one is
 * dropped while the Mode option has SlaveFull or SlaveTx active and the device has 64 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130ClockSyncFilter;

import java.util.Collection;
import java.util.LinkedList;

/**
 * <p>Filter allocator for RX66T.</p>
 * <p>Filter SCI6 allocator on 64-pin devices when SlaveFull or SlaveTx is used.</p>
 */
public class RX66TClockSyncFilter extends RX130ClockSyncFilter {

	public RX66TClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {		
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
		FilterOption optMode = this.getOption("Mode");
		
		for (Allocator allocator : getContext().getAllocators()) {
			// All three tests must hold for the allocator to be skipped. For example, Mode SlaveTx
			// on a 100-pin device still keeps the sci6 allocator.
			if ((optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx")) && allocator.getId().endsWith("sci6") && getPinCount() == 64) {
				continue;
			} else {
				allocators.add(allocator);
			}
		}	
		return allocators;
	}
}
