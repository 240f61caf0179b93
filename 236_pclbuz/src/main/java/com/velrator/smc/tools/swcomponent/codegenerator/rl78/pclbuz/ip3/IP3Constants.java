/*
 * Collects the setting id, socket names, option name and item ids shared by the allocatable and
 * the output-clock calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3;

public class IP3Constants {

    /**
     * Unused constructor.
     */
    private IP3Constants() {

    }

    /**
     * AbstractPCLBUZ returns this as its setting id.
     */
    public static final String IP3PCLBUZ =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3";

    public static final String OPTION_CLOCK_MAIN = "fMAIN";
    public static final String EVDD = "vddRange";

    /**
     * Each item id is "FMAIN" followed by one digit. OutputClockCalculator splits off that last
     * character to get the clock type and the divider digit.
     */
    public static final String OPTION_OUTPUT_CLK = "OutputClock";
    public static final String ITEM_FMAIN0 = "FMAIN0";
    public static final String ITEM_FMAIN1 = "FMAIN1";
    public static final String ITEM_FMAIN2 = "FMAIN2";
    public static final String ITEM_FMAIN3 = "FMAIN3";
    public static final String ITEM_FMAIN4 = "FMAIN4";
    public static final String ITEM_FMAIN5 = "FMAIN5";
    public static final String ITEM_FMAIN6 = "FMAIN6";
    public static final String ITEM_FMAIN7 = "FMAIN7";

}
