/*
 * Decides whether the CSI10 allocator is offered under the current filter settings. An allocator
 * whose context reports no support never matches. Otherwise the project's platform is read through
 * a service reader and its pin count decides: any count but 24 matches, while 24 matches only in
 * transfer mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

public class CSI10Support extends Allocator.IncludeSupport{
	@Override
	public boolean isMatch(final Allocator allocator, Map<String, String> filterSetting) {
		if (!allocator.getContext().isSupport()) {
			return false;
		}
		
		String mode=filterSetting.get("ModeSetting");
		   ServiceReader<IPlatformService,IPlatform> getPlatform = 
				   new ServiceReader<IPlatformService,IPlatform>(IPlatformService.class) {
					@Override
					protected IPlatform operation(IPlatformService service) {
						return service.getServiceEntry(allocator.getProject()).getPlatform();
					}
				};
		IPlatform platform=getPlatform.run();
		int pinCount=platform.getPinCount();
		/*On 24 pins devices CSI10 is only available in transfer mode.*/
		if(24!=pinCount){
			return true;
		}else{
			// A null ModeSetting value yields false.
			return "TransMode".equals(mode);
		}
	}
}
