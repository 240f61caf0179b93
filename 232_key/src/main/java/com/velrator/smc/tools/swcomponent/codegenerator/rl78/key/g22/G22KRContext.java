package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g22;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G22KRContext extends AbstractComponentContext {
    /***********************************************************************************************************************
    * Function Name: isSupport
    * Description  : This function check the context is support or not.
    * Arguments    : None
    * Return Value: true or false
    ***********************************************************************************************************************/
	@Override
	public boolean isSupport() {
		// Supported only when the base check passes and the device has more than 36 pins.
		if (super.isSupport()) {
			// The Integer result auto-unboxes for the comparison, so a null pin count would throw.
			// Parts with 36 pins or fewer are rejected. Parts with 37 to 47 pins are accepted but
			// get KR4 to KR7 masked.
			if (this.getPinCounts(getProject()) > 36) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

    /***********************************************************************************************************************
    * Function Name: getPinCounts
    * Description  : This function get Pin count.
    * Arguments    : project :Current project information
    * Return Value: Pin count
    ***********************************************************************************************************************/
	private Integer getPinCounts(final ISMCProject project) {
		// The platform entry for the given project supplies the pin count. It is read through the
		// IPlatformService.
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
