package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * @brief This class is responsible to filter out the SCI6 allocators in slave
 *        modes if the MCU has 48 or 64 pins
 */
public class RX130ClockSyncFilter extends RX651ClockSyncFilter {
	/**
	 * @brief Constructor for RX130ClockSyncFilter.
	 * 
	 * @param allocatorContext
	 */
	public RX130ClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	/**
	 * @brief This Function is used to remove SCI6 allocators in slave modes
	 *        for MCUs with 48 or 64 pins
	 */
	@Override
	protected Collection<Allocator> refreshAllocators() {
		// A new list is built on each call, so the context's own allocator collection is never
		// modified.
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optMode = getOption("Mode");

		// SCI6 is removed only when SlaveFull or SlaveTx is active and the pin count is exactly 48
		// or 64. The pin count may be read twice, once per comparison. In every other case all
		// allocators are kept.
		if ((optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx"))
				&& (getPinCount() == 48 || getPinCount() == 64)) {
			for (Allocator allocator : getContext().getAllocators()) {
				// Matching is by id suffix, so any allocator whose id ends in sci6 is left out.
				if (!(allocator.getId().endsWith("sci6"))) {
					allocators.add(allocator);
				}
			}
		} else {
			for (Allocator allocator : getContext().getAllocators()) {
				allocators.add(allocator);
			}
		}

		return allocators;
	}

	/**
	 * This function is used to get number of pins in MCU
	 * 
	 * @return pin count
	 */
	protected int getPinCount(){
	    final ISMCProject project = getContext().getProject();
	    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
	            IPlatformService.class) {
	        @Override
	        protected IPlatform operation(IPlatformService service) {
	            return service.getServiceEntry(project).getPlatform();
	        }
	    };
	    // The platform is looked up through the service for the current project each time this is
	    // called.
	    IPlatform platform = getPlatform.run();
	    
	    return platform.getPinCount();
	}
	
}
