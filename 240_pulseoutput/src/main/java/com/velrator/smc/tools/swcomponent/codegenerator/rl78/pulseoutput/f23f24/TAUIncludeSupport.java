package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * TAU IP include condition support: the IP is excluded on RL78F23 and on 32-pin RL78F24,
 *		 otherwise it is included according to the pin count of the device.
 */
public class TAUIncludeSupport extends Allocator.AbstractAllocatorSupport {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator.IAllocatorSupport
	 * #isSupport(com.velrator.smc.tools.swcomponent.codegenerator.component.
	 * Allocator)
	 */
	@Override
	public boolean isSupport(Allocator allocator) {
		// by default call the context support
		if (!allocator.getContext().isSupport()) {
			return false;
		}
		// by default call the pin count support
		return isPinCountSupport(allocator);
	}

	/**
	 * An empty pin-count list means no restriction, and true is returned before the platform is
	 * read.
	 */
	private boolean isPinCountSupport(Allocator allocator) {

		Collection<String> pinCounts = allocator.getPinCounts();

		if (pinCounts.isEmpty()) {
			return true;
		}

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject())
						.getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();

		// && binds tighter than ||, so RL78F23 is excluded at any pin count and RL78F24 only at 32
		// pins.
		if ("RL78F23".equals(platform.getGroup()) || "RL78F24".equals(platform.getGroup()) && platform.getPinCount() == 32) {
			return false;
		}

		// Otherwise the device pin count, as a decimal string such as "48", must appear in the
		// allowed list.
		return pinCounts.contains(Integer.toString(platform.getPinCount()));

	}
}
