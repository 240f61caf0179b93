package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c;

/**
 * WDT Constants class
 * 
 */
public final class U2CWDTConstants {

    /**
     * The binding id used for related XML
     */
    public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c";

    /**
     * the minimum value of Window open start count
     */
    public static final int MIN_START_COUNT = 16;

    /**
     * the maximum value of Window open start count
     */
    public static final int MAX_START_COUNT = 65535;

    /**
     * the minimum value of the time from the start of an interrupt until
     * stopping WDT
     */
    public static final int MIN_INT_OUTPUT_TIME = 1;

    /**
     * the maximum value of the time from the start of an interrupt until
     * stopping WDT
     */
    public static final int MAX_INT_OUTPUT_TIME = 65535;

    /**
     * Prevents instantiation of this constants class.
     */
    private U2CWDTConstants() {
        // Throwing, not just being private, also stops construction through reflection; the class
        // only holds the U2C binding id and range limits.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
