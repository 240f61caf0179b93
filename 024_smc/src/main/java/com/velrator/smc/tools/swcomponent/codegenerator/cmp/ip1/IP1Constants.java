/*
 * Shared keys for the CMPB peripheral settings, plus one helper that reads the project's pin
 * count. OPTION_ constants name options, and the ITEM_ constants that follow each one name that
 * option's selectable values, which are checked with isActive. TAG_ constants are separate keys
 * for filter clocks, interrupt, edge and wait-time values. getPinCounts asks the platform service
 * for the project's platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IP1Constants {
    private IP1Constants() {
    }

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
    public static final String IP1CMPB = "com.velrator.smc.tools.swcomponent.codegenerator.cmpb.ip1";

    /**
     * Key of the input socket that supplies the counting clock frequency; SamplingClockCalculator
     * reads it as a Double.
     */
    public static final String OPTION_CLOCK = "CountingClock";
    public static final String OPTION_ICLK = "ICLK";

    public static final String OPTION_SPEED = "Speed";
    public static final String ITEM_LOW = "LowSpeed";
    public static final String ITEM_HIGH = "HighSpeed";

    public static final String OPTION_MODE = "Mode";
    public static final String ITEM_NORMAL = "Normal";
    public static final String ITEM_WINDOW = "Window";

    public static final String OPTION_REF = "RefVoltage";
    public static final String ITEM_CVREF = "CVREF";
    public static final String ITEM_INTERNAL = "InternalRef";

    public static final String OPTION_FILTER = "DigitalFilter";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";

    /**
     * Option that selects the filter sampling clock. SamplingClockCalculator keeps the clock
     * unchanged for PCLK and divides it by 8, 32 or 64 for PCLK8, PCLK32 and PCLK64.
     */
    public static final String OPTION_FILTERCLK = "SampleClock";
    public static final String ITEM_PCLK = "PCLK";
    public static final String ITEM_PCLK8 = "PCLK8";
    public static final String ITEM_PCLK32 = "PCLK32";
    public static final String ITEM_PCLK64 = "PCLK64";

    /**
     * Output enable and polarity options; ITEM_INVERTED is a polarity item.
     */
    public static final String OPTION_OUTPUT = "OutputEnable";
    public static final String OPTION_POLARITY = "Polarity";
    public static final String ITEM_INVERTED = "Inverted";

    /**
     * Interrupt option with its edge selection items (rising, falling or both) and a priority
     * option.
     */
    public static final String OPTION_CMPBINT = "CMPInt";
    public static final String OPTION_EDGESEL = "EdgeSelect";
    public static final String ITEM_RISING = "Rising";
    public static final String ITEM_FALLING = "Falling";
    public static final String ITEM_BOTH = "Both";

    public static final String OPTION_PRIORITY = "Priority";

    public static final String OPTION_FREQUENCY = "FilterFrequency";
    public static final String ITEM_FREQUENCY = "Frequency";

    /**
     * Tag names paired with the filter clock divisors: undivided, 8, 32 and 64.
     */
    public static final String TAG_FILTERCLK = "FilterClock";
    public static final String TAG_FILTERCLK8 = "FilterClock8";
    public static final String TAG_FILTERCLK32 = "FilterClock32";
    public static final String TAG_FILTERCLK64 = "FilterClock64";

    public static final String TAG_CMPBINT = "CMPBInt";
    public static final String TAG_PRIORITY = "Priority";
    public static final String TAG_EDGEFALLING = "EdgeFalling";
    public static final String TAG_EDGERISING = "EdgeRising";
    public static final String TAG_EDGEBOTH = "EdgeBoth";

    public static final String TAG_WAITTIME = "WaitTime";

    public static final String VCC_INPUT = "VCCSel";

    /**
     * Returns the pin count of the platform bound to the given project, or whatever
     * ServiceReader.run yields when no result is available.
     */
    public static Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                // Looks up the service entry for the captured project and reads its platform's pin
                // count.
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
}
