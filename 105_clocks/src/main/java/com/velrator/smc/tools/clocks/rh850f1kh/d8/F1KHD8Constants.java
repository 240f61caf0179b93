/*
 * String keys for the sub and main oscillator frequency options, the RTCA source and divider
 * options, the FOUT source option, and selected items within them, grouped so that each item key
 * follows the key of the option it belongs to.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8;

public class F1KHD8Constants {

    /**
     * The private constructor keeps this holder of static constants from being instantiated.
     */
    private F1KHD8Constants() {
    }

    public static final String OPT_SUBOSC_FREQUENCY = "sub_frequency";

    // RTCA Source IDs
    public static final String OPT_CLK_RTCA_SOURCE = "rtcaswitcher";
    public static final String ITM_CLK_RTCA_SOURCE_SUBOSC = "sub_rtcaswitcher";

    // RTCA Divider
    public static final String OPT_CLK_RTCA_DIVIDER = "rtca_divider";
    public static final String ITM_CLK_RTCA_DIVIDER_DISABLE = "rtca_divider_disable";

    // FOUT Source IDs
    public static final String OPT_FOUT_SOURCE = "foutswitcher";
    public static final String ITM_FOUT_SOURCE_SUBOSC = "sub_foutswitcher";

    // Main OSC Frequency IDs
    public static final String OPT_MAINOSC_FREQUENCY = "main_frequency";
    public static final String ITM_MAINOSC_24 = "main_frequency_24";
    public static final String ITM_MAINOSC_20 = "main_frequency_20";
    public static final String ITM_MAINOSC_16 = "main_frequency_16";
    public static final String ITM_MAINOSC_8 = "main_frequency_8";
}
