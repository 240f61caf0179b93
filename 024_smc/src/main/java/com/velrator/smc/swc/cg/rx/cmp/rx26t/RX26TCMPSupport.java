/*
 * Restricts where the RX26T comparator component is offered. It reads the device platform for the
 * allocator's project through the platform service, then takes the inherited support decision.
 * That decision is overridden to false for one combination: 48 pins, RAM size 64 and level-0
 * channel "5".
 */
package com.velrator.smc.swc.cg.rx.cmp.rx26t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX26TCMPSupport extends Allocator.IncludeSupport {

	@Override
	public boolean isSupport(final Allocator allocator) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject())
						.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		int pinCount = platform.getPinCount();
		int ramSize = platform.getRamSize();
		String channel = allocator.getChannelLevel0();

		boolean isSupport = super.isSupport(allocator);
		// For example, a platform with 48 pins and RAM size 64 on channel "5" yields false even
		// when the base check passed; any other combination returns the base result unchanged.
		if (isSupport && pinCount == 48 && ramSize == 64
				&& channel.equals("5")) {
			return false;
		}
		return isSupport;
	}
}
