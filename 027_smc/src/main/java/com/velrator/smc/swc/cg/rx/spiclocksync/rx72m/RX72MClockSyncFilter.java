/*
 * Builds the list of selectable RX72M clock-sync channels. refreshAllocators walks the context's
 * allocators in order, copies them into a new list and leaves out some channels. It uses the
 * current Mode selection and the device pin count to decide which ones. The pin count comes from
 * the project's platform through the platform service, read once per refresh before the loop.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx72m;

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
 * This class is filter for RX72M.
 * <p>
 * Removes channels 2, 4 and 6 from the allocatable list in slave mode on 100-pin devices.
 * 
 */
public class RX72MClockSyncFilter extends RX651ClockSyncFilter {

	public RX72MClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	/**
	 * Example: on a 100-pin device with a Mode id containing Slave, channels 1 and 3 are kept but
	 * channel 2 is skipped. On any other pin count, or in a mode without Slave in its id, every
	 * channel is kept.
	 */
	protected Collection<Allocator> refreshAllocators() {
		Collection<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optMode = getOption("Mode");
		int pinCount = getPinCount();
		boolean isSlave = optMode.getSelection().getId().contains("Slave");
		for(Allocator allocator : getContext().getAllocators()) {
			String channel = allocator.getChannelLevel0();
			if(pinCount == 100 && isSlave && ("2".equals(channel) || "4".equals(channel) || "6".equals(channel)))
				continue;
			allocators.add(allocator);
		}
		return allocators;
	}
	
    /**
     * ServiceReader is given an anonymous operation that fetches the service entry for this
     * project and returns its platform. run executes that operation, and the pin count is read
     * from the returned platform.
     */
    private int getPinCount() {
		final ISMCProject project = getContext().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform
			= new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(project).getPlatform();
				}
			};
		IPlatform platform = getPlatform.run();
		
		return platform.getPinCount();
	}
}
