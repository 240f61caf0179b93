package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * 
 * <br>Title:TAUBIncludeSupport.java
 * 
 *			</br>
 * External judgment.
 */
public class TAUBIncludeSupport extends Allocator.AbstractAllocatorSupport{
	
	
	@Override
	public boolean isSupport(Allocator allocator) {
		// The context must support the allocator before the pin count is considered.
		if (!allocator.getContext().isSupport()) {
			return false;
		}
		return isPinCountSupport(allocator);
	}
	
	/**  
	 * <p>
	 * Method Name:isPinCountSupport.
	 * </p>
	 *		Determines whether the device pin count is supported (F1KM-S4 and F1KM-S2 100P are not supported).
	 * @param allocator the allocator to check
	 * 
	 * @return supported:true
	 * 		   not supported:false
	 */
	private boolean isPinCountSupport(final Allocator allocator) {
		Collection<String> pinCounts = allocator.getPinCounts();
		// An empty pin-count list means no restriction.
		if (pinCounts.isEmpty()) {
			return true;
		} else {
			ServiceReader<IPlatformService, IPlatform> reader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService platformService) {
					return platformService.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			IPlatform platform = reader.run();
			// These two groups at 100 pins are rejected even if 100 is listed.
			if (("RH850F1KMS4".equals(platform.getGroup()) || "RH850F1KMS2".equals(platform.getGroup()))
					&& 100 == platform.getPinCount()) {
				return false;
			} else {
				// Otherwise the platform pin count must appear in the list as a decimal string.
				return pinCounts.contains(Integer.toString(platform.getPinCount()));
			}
		}
	}

}
