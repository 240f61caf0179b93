/*
 * Shared constants for the G24 PWM models: binding IDs for the TAU master and slave panels, an
 * option name, and fully qualified IDs for the timer variants. It also holds a helper that reads
 * the project's device group name from the platform service, and the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * G24PWM constants, which are used in some model, item, code generate class  
 */
public class G24PWMConstants {

    /**
     * Throws IllegalAccessError, so no instance can exist, even through reflection.
     */
    private G24PWMConstants() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * G24TAUPWM.getBindingId returns G24TAUID; G24SLAVEID is the matching slave ID.
     */
    public static final String G24TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tau";
    public static final String G24SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tauslave";
    public static final String OPTION_OUTPUT_DISABLE = "OutputDisable";
    
    /**
     * Each ID shares the rl78.pwm prefix and ends in a lowercase suffix. Unlike G24TAUID and
     * G24SLAVEID, none of them contains g24.
     */
    public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
    public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
    public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
    public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";
    public static final String TAU_10 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10";
    public static final String TAU_12 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12";
    public static final String TAU_14 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau14";
    public static final String TAU_16 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau16";
    
    public static final String TDR_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0";
    public static final String TDR_1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1";
    public static final String TDR_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01";
    public static final String TRGPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trgpwm";
    public static final String KB0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0";
    public static final String KB1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb1";
    public static final String KB2 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb2";
    public static final String KB0KB1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1";
    public static final String KB0KB2 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb2";
    public static final String KB0KB1KB2 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1kb2";


    /** Get device group name */
    public static String getDeviceGroupName(final ISMCProject project) {
        // The anonymous ServiceReader maps an IPlatformService to the platform group of the given
        // project, and run() returns that result.
        ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(project);
                // A null service entry or platform here throws NullPointerException instead of
                // yielding null.
                return platformServiceEntry.getPlatform().getGroup();
            }
        };

        return getGroup.run();
    }

}
