/*
 * Narrows the context's allocator list for the RX140, reusing the RX130 clock-sync filter for
 * everything else. In slave full-duplex or slave transmit mode, SCI channels marked unsupported
 * for the device's pin count are dropped.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130ClockSyncFilter;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RX140ClockSyncFilter extends RX130ClockSyncFilter{

	public RX140ClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
        List<Allocator> allocators = new LinkedList<Allocator>();
        FilterOption optMode = this.getOption("Mode");
        for(Allocator allocator: this.getContext().getAllocators()) {
        	//Filter RX140 SCI not supported.
        	if ((optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx")) ) { 
	    		boolean skipable = false;
	    		// Example: on a 64-pin device in slave mode, ids ending in sci6 or sci9 are
	    		// skipped. At 48 pins only sci6 is skipped, and at 32 pins only sci5.
	    		skipable = skipable || (allocator.getId().endsWith("sci6") && (this.getPinCount() == 64 || this.getPinCount() == 48));
	    		skipable = skipable || (allocator.getId().endsWith("sci5") && this.getPinCount() == 32);
	    		skipable = skipable || (allocator.getId().endsWith("sci9") && this.getPinCount() == 64);
	    		if (skipable){
	    			continue;
	    		}
        	}        		
            allocators.add(allocator);
        }
        // The context's allocator order is kept, and in any other mode every allocator passes
        // through.
        return allocators;
	}

}
