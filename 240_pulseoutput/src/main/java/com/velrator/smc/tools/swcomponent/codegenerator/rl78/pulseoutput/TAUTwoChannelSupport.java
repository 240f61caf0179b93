/*
 * Decides whether a candidate passes the include filter from the requested OperationMode and the
 * project's platform. Any mode other than TwoChannel always matches. TwoChannel matches only when
 * the platform group is RL78G15 or RL78G16 and the pin count is at least 16; on every other group
 * it never matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

/**
 * This class provide the support method of a special TAU allocatable. <br>
 * 
 */
public class TAUTwoChannelSupport extends Allocator.IncludeSupport {

    /**
     * {@inheritDoc}
     */
    public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
        // A missing OperationMode key gives null, which counts as not TwoChannel and so matches.
        String mode = filterSetting.get("OperationMode");
        // The pin count is read before the mode is looked at, so it is fetched even when it does
        // not affect the result.
        int pinCount = PulseOutputUtility.getPinCounts(allocator.getProject()).intValue();
        
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(allocator.getProject());
                return platformServiceEntry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // Example: group RL78G15, mode TwoChannel and 16 pins gives true; the same with 10 pins
        // gives false.
        if ("RL78G15".equals(platform.getGroup())) {
            return !"TwoChannel".equals(mode) || pinCount >= 16;
        } else if ("RL78G16".equals(platform.getGroup())) {
            return !"TwoChannel".equals(mode) || pinCount >= 16;
        }

        return !"TwoChannel".equals(mode);

    }

}
