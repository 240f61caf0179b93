package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Constants class of TAU. <br>
 * in this class, define valuable constants of TAU component.<br>
 * 
 */
public class F22PulseOutputConstants {

    /**
     * default constructor.<br>
     */
    private F22PulseOutputConstants() {
        // Throwing here means even a reflective call cannot create an instance; the class only
        // holds constants and a static helper.
        throw new IllegalAccessError("Utility class");
    }

    /**
     * This constant contains id of tau.<br>
     */
    public static final String IP2TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.tau";

    /**
     * This constant contains id of tau slave.<br>
     */
    public static final String IP2SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.tauslave";

    /**
     * Returns the device group of the project's platform.<br>
     * 
     * @param project
     * @return group
     */

    public static String getDeviceGroupName(final ISMCProject project) {
        // The platform is looked up through the service on every call; the group is not cached.
        ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                // The service entry is used without a null check, so the project must have an
                // entry in the platform service.
                return platformServiceEntry.getPlatform().getGroup();
            }
        };
        return getGroup.run();
    }
}
