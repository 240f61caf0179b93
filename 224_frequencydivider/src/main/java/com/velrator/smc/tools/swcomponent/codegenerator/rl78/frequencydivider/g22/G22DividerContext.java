/*
 * Decides whether the divider component is offered for a project. It keeps the base class's answer
 * and also turns the component down when the project's platform reports 16 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G22DividerContext extends AbstractComponentContext {
	/**
	 * Return the supported/unsupported
	 * 
	 * @return boolean. return true, if the component is supported otherwise return false.
	 */
	@Override
	public boolean isSupport() {
		if(super.isSupport()){
			// The pin count is read only after the base check passes. It is unboxed in the
			// comparison, so a null count throws NullPointerException.
			Integer pinCounts = getPinCounts(getProject());
			// Not supported on 16-pin devices
			if (pinCounts != 16) {
				// Any pin count other than 16, such as 20 or 64, returns true.
				return true;
			}
		}
		
		return false;
	}
    private Integer getPinCounts(final ISMCProject project) {
    	// The anonymous reader's operation receives the IPlatformService, gets the entry for the
    	// captured project and returns that platform's pin count.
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
