/*
 * Narrows the allocators offered for RX231 clock-synchronous use, reusing the RX130 filter's
 * options and replacing only refreshAllocators. In slave modes it removes sci6 and sci9 channels
 * on the pin counts where they are unavailable. Master modes keep every allocator from the
 * context, in its original order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130ClockSyncFilter;

import java.util.Collection;
import java.util.LinkedList;

public class RX231ClockSyncFilter extends RX130ClockSyncFilter {
	
	public RX231ClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
    @Override
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        
        FilterOption optMode = getOption("Mode");
        
        for (Allocator allocator : getContext().getAllocators()) {
            boolean notSPORT = true;
            if (optMode.isActive("SlaveFull")
                    || optMode.isActive("SlaveTx")) {
            	/* In slave modes, sci6 is unavailable at 64/48 pins and sci9 at 64 pins */
            	if ((allocator.getId().endsWith("sci6") &&  (getPinCount() == 64 || getPinCount() == 48)) ||
            			(allocator.getId().endsWith("sci9") &&  (getPinCount() == 64))){
                    // For example, at 48 pins with SlaveTx active, an id ending in sci6 is dropped
                    // while one ending in sci9 stays, because sci9 is excluded only at 64 pins.
                    notSPORT = false;
                }
            }

            if (notSPORT) {
                allocators.add(allocator);
            }
        }


        return allocators;
    }
}
