/*
 * Holds string identifiers for the TAU and TAU slave PWM components and four further identifiers
 * ending in tau00, tau02, tau04 and tau06. It also has a static helper that reads a project's
 * device group from the platform service. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G15PWMConstants {
    public final static String G15TAUID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.tau";
    public final static String G15SLAVEID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.tauslave";

    public final static String TAU_00 =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
    public final static String TAU_02 =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
    public final static String TAU_04 =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
    public final static String TAU_06 =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";

    /**
     * Throwing here means even a reflective call to the private constructor fails, so no instance
     * is created.
     */
    private G15PWMConstants() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Builds a ServiceReader for IPlatformService whose operation looks up the project's service
     * entry and returns its platform group. run() carries out that lookup and returns the group
     * string.
     */
    public static String getDeviceGroupName(final ISMCProject project) {
        ServiceReader<IPlatformService, String> getGroup =
                new ServiceReader<IPlatformService, String>(
                        IPlatformService.class) {
                    @Override
                    protected String operation(final IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry =
                                service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getGroup();
                    }
                };

        return getGroup.run();
    }
}
