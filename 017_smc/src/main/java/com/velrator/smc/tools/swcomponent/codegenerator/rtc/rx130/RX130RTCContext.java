/*
 * Decides whether the RTC component is offered for a project and lazily creates its filter.
 * Support requires the inherited check to pass and the device pin count, read from the platform
 * service, to differ from 48.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX130RTCContext extends AbstractRXComponentContext {

    private RTCFilter filter;

    @Override
    public boolean isSupport() {
        if (super.isSupport()) {
            // For example, a 64-pin device that passes the inherited check gives true, and a
            // 48-pin device gives false. The Integer result is unboxed for the comparison.
            if (48 != getPinCounts(getProject())) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the inherited support check alone, bypassing the 48-pin exclusion above.
     */
    protected boolean isSupportSuper() {
        return super.isSupport();
    }

    @Override
    public AbstractFilter createFilter() {
        // Created on the first call and cached in the field, so later calls return the same
        // RTCFilter.
        if (null == filter) {
            filter = new RTCFilter(this);
        }
        return filter;
    }

    protected Integer getPinCounts(final ISMCProject project) {
        // The pin count comes from the platform entry that the IPlatformService holds for this
        // project, read inside the reader's operation.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
}
