/*
 * Gathers the string identifiers that CSI option, item and input-socket lookups use, plus two
 * helpers that read facts about a project's platform. The option ids (OPT_ prefix) and their item
 * ids (ITEM_ prefix) are matched as plain strings against setting ids, so a changed value breaks
 * that lookup at run time rather than at compile time. Both helpers build an anonymous
 * ServiceReader over IPlatformService whose operation fetches the project's platform entry, and
 * return whatever run() gives back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * IP2 Code Generator Constants.
 * <p>
 */
public final class IP2Constants {

    /**
     * Constants class can't be instantiated.
     */
    private IP2Constants() {
        // Throwing instead of leaving the body empty makes even a reflective construction attempt
        // fail, so the class only serves as a holder for static members.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Setting id of this IP2 generator; the plugin id on the next line is the same string without
     * the final ".ip2" segment.
     */
    public static final String IP2_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2";
    public static final String CSIPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";

    /**
     * Definition of INPUT socket of CSI.
     */
    public static final String TYPE_SAU = "CSI";
    /**
     * The values of INPUTSOCKET_EVDD and INPUTSOCKET_VDDMODE are the same names that
     * L23CSIBaudCalculator passes as literals to getInputSocket, so both sides have to change
     * together.
     */
    public static final String INPUTSOCKET_FCLK = "fCLK";
    public static final String INPUTSOCKET_EVDD = "evddRange";
    public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";

    /**
     * Definition of CSI Mode option.
     */
    public static final String OPT_MODE = "ModeSetting";
    public static final String ITEM_TX = "TransMode";
    public static final String ITEM_RV = "RecvMode";
    public static final String ITEM_BOTH = "BothMode";

    /**
     * Definition of CSI transferclockmode option.
     */
    public static final String OPT_TRANSFERCLOCKMODE = "TransClockMode";
    public static final String ITEM_INTERNAL = "internal";
    public static final String ITEM_EXTERNAL = "external";

    /**
     * The input text of the item selected under this option is spliced into the clock-divide tag
     * built by L23CSIClockDivideTagCalculator.
     */
    public static final String OPT_OPERATIONCLOCK = "OperationClock";
    public static final String ITEM_CK0 = "CKm0";
    public static final String ITEM_CK1 = "CKm1";

    /**
     * L23CSIClockDivideTagCalculator strips "FCLK" from the selected item id and parses the rest
     * as an int, so every item id here has to be FCLK followed by a decimal number; FCLK15, for
     * instance, becomes 15.
     */
    public static final String OPT_COUNTINGCLOCK = "Prescaler";
    public static final String ITEM_FCLK0 = "FCLK0";
    public static final String ITEM_FCLK1 = "FCLK1";
    public static final String ITEM_FCLK2 = "FCLK2";
    public static final String ITEM_FCLK3 = "FCLK3";
    public static final String ITEM_FCLK4 = "FCLK4";
    public static final String ITEM_FCLK5 = "FCLK5";
    public static final String ITEM_FCLK6 = "FCLK6";
    public static final String ITEM_FCLK7 = "FCLK7";
    public static final String ITEM_FCLK8 = "FCLK8";
    public static final String ITEM_FCLK9 = "FCLK9";
    public static final String ITEM_FCLK10 = "FCLK10";
    public static final String ITEM_FCLK11 = "FCLK11";
    public static final String ITEM_FCLK12 = "FCLK12";
    public static final String ITEM_FCLK13 = "FCLK13";
    public static final String ITEM_FCLK14 = "FCLK14";
    public static final String ITEM_FCLK15 = "FCLK15";

    public static final String OPT_SCKPIN = "SlowMode_SCK";
    public static final String OPT_SOPIN = "SlowMode_SO";
    public static final String OPT_TRANSFERMODE = "TransferMode";
    public static final String ITEM_SINGLE = "Single";
    public static final String ITEM_CONTINUOUS = "Continuous";

    public static final String OPT_DATALETH = "DataLength";
    public static final String ITEM_8BIT = "8Bits";
    public static final String ITEM_7BIT = "7Bits";

    public static final String OPT_TRANSDIR = "TransDir";
    public static final String ITEM_LSB = "LSB";
    public static final String ITEM_MSB = "MSB";

    public static final String OPT_SSIPIN = "SSIPin";
    public static final String ITEM_UNUSED = "Unused";
    public static final String ITEM_USED = "Used";

    /**
     * Each data-timing item id is paired with the icon path declared right after it.
     */
    public static final String OPT_DATATIMING = "datatiming";
    public static final String ITEM_TYPE1 = "Type1Item";
    public static final String TYPE1_PATH = "resource/icons/Type1.png";
    public static final String ITEM_TYPE2 = "Type2Item";
    public static final String TYPE2_PATH = "resource/icons/Type2.png";
    public static final String ITEM_TYPE3 = "Type3Item";
    public static final String TYPE3_PATH = "resource/icons/Type3.png";
    public static final String ITEM_TYPE4 = "Type4Item";
    public static final String TYPE4_PATH = "resource/icons/Type4.png";

    public static final String OPT_BITRATE = "Bitrate";
    public static final String ITEM_9600 = "Slection9600";
    public static final String ITEM_19200 = "Slection19200";
    public static final String ITEM_31250 = "Slection31250";
    public static final String ITEM_38400 = "Slection38400";
    public static final String ITEM_76800 = "Slection76800";
    public static final String ITEM_153600 = "Slection153600";
    public static final String ITEM_312500 = "Slection312500";
    /**
     * Id of the dynamic item inside the OPT_BITRATE option whose numeric value
     * L23CSIBaudrateTagValue shifts and formats into a tag.
     */
    public static final String OPT_BITRATEINPUT = "BaudrateValue";

    public static final String OPT_INTPRI = "INTPriority";
    public static final String ITEM_LEVEL0 = "Level0";
    public static final String ITEM_LEVEL1 = "Level1";
    public static final String ITEM_LEVEL2 = "Level2";
    public static final String ITEM_LEVEL3 = "Level3";

    /**
     * Same string as OPT_MODE, so both constants name one option id.
     */
    public static final String OPTION_FILTER_MODE = "ModeSetting";

    public static final String OPT_TRANSEND = "TransEnd";
    public static final String OPT_RECEIVEEND = "RecvEnd";
    public static final String OPT_ERROR = "RecvError";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";

    /**
     * Returns the pin count of the platform that the platform service records for the given
     * project; the lookup runs inside the ServiceReader's operation.
     */
    public static Integer getPinCounts(final ISMCProject project) {
        final ServiceReader<IPlatformService, Integer> getPinCounts
                = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
                    @Override
                    protected Integer operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getPinCount();
                    }
                };
        return getPinCounts.run();
    }

    /**
     * Returns the platform's display text, looked up through the platform service the same way as
     * getPinCounts.
     */
    public static String getPartNumber(final ISMCProject project) {
        final ServiceReader<IPlatformService, String> getPackage
                = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
                    @Override
                    protected String operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                        return platformServiceEntry.getPlatform().getDisplay();
                    }
                };
        return getPackage.run();
    }

}
