/*
 * Holds shared constants for the LPT code generator: plug-in and binding ids, option and item ids
 * used to look up settings, unit and divider item ids, a numeric range and localized error texts.
 * Its one behaviour is getPinInfoEntry, which asks the pin-information service for a project's
 * entry through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Final with a private constructor, so it is used only through its static members.
 */
public final class IPLPTConstants {

    /**
     * The constructor
     */
    private IPLPTConstants() {
    }

    public static final String IP1LPT = "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1";
    public static final String IP1BLPT = "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b";
    public static final String IP2LPT = "com.velrator.smc.swc.cg.rx.lpt.ip2";

    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt";
    public static final String BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.rx130";
    public static final String BINDID_RX140 = "com.velrator.smc.swc.cg.rx.lpt.ip2.rx140";
    public static final String ERRORPATH = "resource/icons/icon_error.png";

    /**
     * RX140LPT masks ITEMSUB and selects ITEMIWDT on this option when the pin information has no
     * XCIN function.
     */
    public static final String OPTCLOCKSOURCE = "clocksource";
    public static final String ITEMLOCO = "lococlock";
    public static final String ITEMSUB = "subclock";
    public static final String ITEMIWDT = "iwdtclock";

    public static final String OPTFREQUENCY = "frequencydivider";

    public static final String OPTTIMERCYCLEVALUE = "timercyclevalue";
    public static final String OPTTIMERCYCLEUNIT = "timercycleunit";
    public static final String OPTREGISTERVALUE = "registervalue";
    public static final String OPTCOMPAREVALUE = "comparevalue0";
    public static final String OPTCOMPAREVALUE1 = "comparevalue1";
    public static final String OPTENABLECOMPVALUE = "enablecomparevalue0";
    public static final String OPTENABLECOMPVALUE1 = "enablecomparevalue1";
    public static final String OPTENABLELPTOUTPUT = "enablelptoutput";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";
    public static final String OPTLPTOUTPUT = "lptoutput";
    public static final String OPTENABLELPTCM1 = "enablecomparematch1interrupt";
    /**
     * Holds the same id string as OPT_LPTCM1PRIORITY below.
     */
    public static final String OPTCBLPTCM1 = "IntLPTCM1Priority";

    /**
     * These are read from Messages when this class is initialized, so they take the localized
     * texts that Messages loads in its static block.
     */
    public static final String ERRNORNUMBER = Messages.LPT_ErrNotNumberStr;
    public static final String ERRNOTINT = Messages.LPT_ErrNotIntStr;
    public static final String ERROUTOFRANGE = Messages.LPT_ErrOutOfRange;

    public static final String ICLK = "iclk";
    public static final String PCLKB = "pclkb";
    public static final String LPTCLK = "lptclk";

    public static final String LPTCLOCKSOURCE = "BSP_CFG_LPT_CLOCK_SOURCE";
    public static final String PREFIX0X = "0x";

    public static final String VAL_MS = "ms";
    public static final String VAL_US = "us";
    public static final String VAL_NS = "ns";
    public static final String VAL_CNT = "count";

    /**
     * Divider item ids have the form 1_N, and AbstractLPT strips the 1_ prefix to get N. For
     * example, 1_16 yields the COUNTER_DIVISION value 16.
     */
    public static final String VAL_DIV1 = "1_1";
    public static final String VAL_DIV2 = "1_2";
    public static final String VAL_DIV4 = "1_4";
    public static final String VAL_DIV8 = "1_8";
    public static final String VAL_DIV16 = "1_16";
    public static final String VAL_DIV32 = "1_32";

    /**
     * The bounds are given as ints and as their decimal strings, "2" and "65536".
     */
    public static final int IMIN = 2;
    public static final int IMAX = 65536;
    public static final String SMIN = Integer.toString(IMIN);
    public static final String SMAX = Integer.toString(IMAX);

    public static final String FORMAT_ISSUE = "FORMAT_ISSUE";
    public static final String OUTRANGE_ISSUE = "OUTRANGE_ISSUE";
    public static final String LPTCM1_PRIORITY = "LPTCM1Priority";
    public static final String OPT_LPTCM1PRIORITY = "IntLPTCM1Priority";
    public static final String LPTO_OUTPUT = "lptOutputValue";

    public static final String RX140_URL = "resource/template/RX140/";

    /**
     * Builds an anonymous ServiceReader whose operation asks the pin-information service for the
     * given project's entry, then returns whatever run yields. The project parameter is final so
     * that the anonymous class can capture it.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        IPinInformationServiceEntry pinInfoEntry = getPinInfoService
                .run();
        return pinInfoEntry;
    }

}
