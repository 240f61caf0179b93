package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

/**
 * This class defines constants for the module WDT.
 * 
 * 
 */
public final class RX64MWDTConstants {

    /** Binding ID. */
    public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.wdt.rx64m";

    /**
     * The constructor is prohibited to use this.<br>
     * In order to prevent the accidental call by the user, an exception is
     * thrown.<br>
     */
    private RX64MWDTConstants() {
        // Throwing means even reflective construction fails, not only ordinary calls that the
        // private constructor already blocks.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
