/*
 * Decides whether the PCLBUZ component is offered for a project. The superclass check must pass
 * and the project's platform must have more than 32 pins. The pin count is read through the
 * platform service entry for the project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F22PCLBUZContext extends AbstractComponentContext{
	
	@Override
	public boolean isSupport() {
		if(super.isSupport()){
			// The test is strictly greater, so a 32-pin device is rejected and a 48-pin one is
			// accepted.
			if( getPinCounts(getProject()) > 32){
				return true;
			}else{				
				return false;
			}
		}else{
			return false;
		}
	}
	
	private Integer getPinCounts(final ISMCProject project ){
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class){
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry  platformServiceEntry= service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}	
		};
		return getPinCounts.run();	
	}

}
