/*
 * Decides whether the RX130 component context applies to the current project: the inherited
 * support check must pass, and the project's platform must report exactly 100 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX130Context extends AbstractRXComponentContext {
	
	@Override
	public boolean isSupport() {
		
		if (super.isSupport()){
			// The Integer pin count is unboxed for the comparison with 100, so any other count,
			// such as 64, makes the context unsupported.
			if (getPinCounts(getProject())==100){
				return true;
			}
			else{
				return false;	
			}
		}else{
			return false;
		}
		
	}
	
	private Integer getPinCounts(final ISMCProject project) {
		// Runs the lookup through a ServiceReader whose operation asks the platform service for
		// the project's entry and reads its pin count.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount(); 
			}
		};
		return getPinCounts.run();
	}

}
