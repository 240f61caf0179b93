/*
 * Limits the F25 PCLBUZ wizard to projects whose platform has more than 32 pins, on top of the
 * base context's own support check. The pin count is fetched from the platform service through a
 * ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The f25 series wizard context.
 * 
 * 
 */
public class F25PCLBUZContext extends AbstractComponentContext {
    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext#isSupport()
     */
    @Override
    public boolean isSupport() {
        if (super.isSupport()) {
            // The test is strictly greater: a 32-pin platform is rejected and a 48-pin one
            // accepted. The pin lookup runs only when the base check has already passed.
            if (getPinCounts(getProject()) > 32) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Get the pin count of the project's platform.
     * 
     * @param project
     *            The smc project.
     * @return the counts
     */
    private Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                // Asks the service for this project's entry, then reads the pin count from that
                // entry's platform.
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }

        };

        // run yields the value that operation returned.
        return getPinCounts.run();
    }
}
