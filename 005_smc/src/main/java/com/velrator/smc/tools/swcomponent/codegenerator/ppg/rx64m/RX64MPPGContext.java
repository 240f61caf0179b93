/*
 * Gives the RX64M PPG context the device pin count: getPinCounts runs a ServiceReader on the
 * platform service, which looks up the project's service entry and returns its platform's pin
 * count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX64MPPGContext extends AbstractRXComponentContext{
	
	protected Integer getPinCounts(final ISMCProject project){
		
		// The project parameter is final so that the anonymous reader can use it inside operation.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
}
