/*
 * Decides whether the G16 RTC component applies to the current project. The base check must pass,
 * and the project's device must have more than 10 pins, read through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G16RTCContext extends AbstractComponentContext {

    @Override
    public boolean isSupport() {
        if (super.isSupport()) {
            // The pin count is queried only after the base check passes; a 10-pin device is
            // rejected and a 16-pin device accepted.
            if (getPinCounts(getProject()) > 10) {
                return true;
            }

            return false;
        }

        return false;
    }

    private Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {
            // Looks up the project's platform entry and returns the pin count of its platform.
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
}
