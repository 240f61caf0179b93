/*
 * Narrows the RX64M context so the component is supported only when the parent check passes and
 * the device pin count is not 48. The pin count is read through a ServiceReader that asks the
 * platform service for the project's platform entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx130;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.RX64MDAContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX130DAContext extends RX64MDAContext {
	@Override
	public boolean isSupport()
	{
		
		if(super.isSupport()){
		
			// For example, 64 pins gives true and 48 pins gives false.
			if(getPinCounts(getProject()).intValue()!=48){
				return true;
			}else{
				return false;
			}	
		}else 
			return false;
	}
	private Integer getPinCounts(final ISMCProject project) {
		// Anonymous ServiceReader; run() executes operation on the platform service and returns
		// the platform's pin count.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}
}
