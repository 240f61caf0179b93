/*
 * Decides whether an allocator is offered under the current filter. Unsupported contexts are
 * rejected. The RL78G24 platform group is always accepted. Other platforms are accepted only when
 * the FilterMode setting is absent or equals normal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

/**
 * The Class ADVModeSupport.
 */
public class ADVModeSupport extends Allocator.IncludeSupport {

	public boolean isMatch(final Allocator allocator, Map<String, String> filterSetting) {

		if (!allocator.getContext().isSupport()) {
			return false;
		}

		String mode = filterSetting.get("FilterMode");

		// Get platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// For example, mode fast on an RL78G24 project returns true, while the same mode on any
		// other group returns false.
		if ("RL78G24".equals(platform.getGroup())) {
			return true;
		} else if (!"normal".equals(mode) && mode != null) {
			return false;
		}
		return true;
	}

}
