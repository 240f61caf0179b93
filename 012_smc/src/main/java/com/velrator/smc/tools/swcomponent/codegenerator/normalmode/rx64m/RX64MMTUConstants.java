package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

/**
 * @brief Defines String constants for RX64MMTU.
 * @warning This class can't be instantiated.
 */
public final class RX64MMTUConstants {

    /**
     * Throwing here stops even reflective construction from producing an instance.
     */
    private RX64MMTUConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
    * RX64M's MTU IP binding.
    */
    public static final String RX64MMTU_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.mtu.rx64m";

    /**
    * RX64M's MTU MTCLKx pin identifiers.
    */
    public static final String PIN_CLKA = "PinMTCLKA";
    /**
     * These ids equal the literals that RX64MMTU.initializePin switches on.
     */
    public static final String PIN_CLKB = "PinMTCLKB";
    public static final String PIN_CLKC = "PinMTCLKC";
    public static final String PIN_CLKD = "PinMTCLKD";
}
