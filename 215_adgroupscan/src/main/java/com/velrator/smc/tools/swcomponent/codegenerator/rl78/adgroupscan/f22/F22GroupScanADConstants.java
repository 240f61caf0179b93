/*
 * Holds the ids and names the F22 group scan code reads. These are the binding and setting ids
 * returned by F22GroupScanAD, the pin counts its mask steps switch on, and the input socket names
 * the tag calculators read for the maximum clock and the VDD range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

/**
 * F22GroupScanAD constants class.
 */
public class F22GroupScanADConstants {

    public final static String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22";

    public final static String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a";

    /**
     * PIN_COUNT_48
     */
    public static final int PIN_COUNT_48 = 48;

    /**
     * PIN_COUNT_32
     */
    public static final int PIN_COUNT_32 = 32;

    /**
     * PIN_COUNT_24
     */
    public static final int PIN_COUNT_24 = 24;

    /**
     * INPUT_SOCKET_FCLK_MAX
     */
    public static final String INPUT_SOCKET_FCLK_MAX = "fCLK_MAX";

    /**
     * INPUT_SOCKET_VDD
     */
    public static final String INPUT_SOCKET_VDD = "vddRange";

    /**
     * private constructor 
     */
    private F22GroupScanADConstants() {
    }
}
