/*
 * Filters the allocators offered for RX24T clock sync. It copies the context's allocators but
 * drops any whose id ends in "sci6" when the "Mode" filter has "SlaveFull" or "SlaveTx" active on
 * a 64-pin device.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130ClockSyncFilter;

import java.util.Collection;
import java.util.LinkedList;

public class RX24TClockSyncFilter extends RX130ClockSyncFilter {

	public RX24TClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// A fresh list is built on each call; the context's own allocator collection is only read.
		Collection<Allocator> filteredAllocators = new LinkedList<Allocator>();
		
		FilterOption mode = getOption("Mode");
		
		for (Allocator allocator : getContext().getAllocators()) {
			// Example: with "SlaveTx" active and 64 pins, an id ending in "sci6" is dropped; with
			// 100 pins, or with neither mode active, it is kept.
			if (((mode.isActive("SlaveFull") || mode.isActive("SlaveTx")) 
					&& allocator.getId().endsWith("sci6")
					&& getPinCount() == 64)){
				// Select SLAVE FULL / SLAVE TX, remove SCI6 on 64pin
				//    => Do nothing here
			} 
			else {
				filteredAllocators.add(allocator);
			}
		}
		
		return filteredAllocators;
	}

}
