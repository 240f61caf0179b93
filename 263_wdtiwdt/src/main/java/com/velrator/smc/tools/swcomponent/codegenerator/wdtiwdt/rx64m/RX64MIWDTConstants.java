package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

/**
 * This class defines constants for the module IWDT.
 * 
 * 
 */
public final class RX64MIWDTConstants {

    /** Binding ID. */
    public static final String BINID_IWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.iwdt.rx64m";

    /**
     * The constructor is prohibited to use this.<br>
     * In order to prevent the accidental call by the user, an exception is
     * thrown.<br>
     */
    private RX64MIWDTConstants() {
        // Throwing means even reflective construction fails, not only ordinary calls that the
        // private constructor already blocks.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
