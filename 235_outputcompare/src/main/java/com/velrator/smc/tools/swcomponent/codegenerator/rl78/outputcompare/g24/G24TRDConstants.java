/*
 * Holds the string ids shared by the G24 TRD classes for options, clock items, sockets and the
 * dependency binding. It also has a helper that reads the project's pin count through the platform
 * service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * constant values for G24 TRD<br/>
 * 
 *
 */
public final class G24TRDConstants {
    /**
     * inhibit instantiation<br/>
     */
    private G24TRDConstants() {
        // Throwing here means even reflective construction fails.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Optoin definition<br/>
     */
    public static final String OPTION_TRDGRCSLOW = "TRDIOCSlow";

    /**
     * Optoin definition<br/>
     */
    public static final String OPTION_TRDGRDSLOW = "TRDIODSlow";

    /**
     * general, buffer tdr<br/>
     */
    public static final String TRD_TRDGRC = "_TRD_TRDGRC";

    /**
     * general, buffer tdr<br/>
     */
    public static final String TRD_TRDGRD = "_TRD_TRDGRD";

    /**
     * general, buffer tdr<br/>
     */
    public static final String BUFFER = "_BUFFER";

    /**
     * Optoin definition<br/>
     */
    public static final String OPT_CLOCKSOURCE = "ClockSource";
    /**
     * item definition<br/>
     */
    public static final String ITEM_FTRD = "FTRD";
    /**
     * Further items of the ClockSource option; the TRD configurator gives each of them its own
     * fTRD value calculator, alongside FTRD.
     */
    public static final String ITEM_FTRD2 = "FTRD2";
    public static final String ITEM_FTRD4 = "FTRD4";
    public static final String ITEM_FTRD8 = "FTRD8";
    public static final String ITEM_FTRD32 = "FTRD32";

    /**
     * Socket ID<br/>
     */
    public static final String STRING_FTRD = "string_timerRDClock";

    /**
     * Key of the clock input socket watched by the compare-value calculator; the configurator
     * masks the socket keyed "fclk_" plus this value.
     */
    public static final String FTRD = "timerRDClock";

    /**
     * dependency id<br/>
     */
    public static final String IP1G24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.g24";

    /**
     * @param project project instance
     * @return Pin counts
     */
    public static Integer getPinCounts(ISMCProject project) {
        // The anonymous reader supplies only the operation: it looks up the project's platform
        // service entry and returns its platform's pin count. The result of run() is returned as
        // is.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {
            @Override
            protected Integer operation(final IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }

}
